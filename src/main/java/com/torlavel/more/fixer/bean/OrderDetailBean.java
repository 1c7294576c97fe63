/*
 * Wraps one order detail: the order's own data, its evaluation and appeal fields, like and
 * collection flags, and a chat log. Each log entry can carry text, a URL, picture size, a location
 * and an audio length.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class OrderDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String banzi_img;
        private String car_name;
        /**
         * chat_log may be null; getChat_log returns the list itself, not a copy.
         */
        private List<ChatLogBean> chat_log;
        private String end_time;
        /**
         * evaluate_appeal is an int with no setter and defaults to 0 when never filled, while
         * evaluate_appeal_result is a string.
         */
        private int evaluate_appeal;
        private String evaluate_appeal_result;
        private String evaluate_msg;
        private String evaluate_tag;
        private String evaluate_time;
        private String icon;
        private String id;
        /**
         * The flags use mixed types: is_evaluate is a string, but is_like and iscollect are ints.
         * Compare the string with equals and the ints with ==, and don't assume they share the
         * same values.
         */
        private String is_evaluate;
        private int is_like;
        private int iscollect;
        private String name;
        private String order_time;
        private String pserid;
        /**
         * star is a float that defaults to 0.0, so a missing rating and a zero rating can't be
         * told apart here.
         */
        private float star;
        private String summary;
        private String token;
        private String user_token;

        public String getBanzi_img() {
            return banzi_img;
        }

        public String getCar_name() {
            return car_name;
        }

        public List<ChatLogBean> getChat_log() {
            return chat_log;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getEvaluate_appeal() {
            return evaluate_appeal;
        }

        public String getEvaluate_appeal_result() {
            return evaluate_appeal_result;
        }

        public String getEvaluate_msg() {
            return evaluate_msg;
        }

        public String getEvaluate_tag() {
            return evaluate_tag;
        }

        public String getEvaluate_time() {
            return evaluate_time;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getIs_evaluate() {
            return is_evaluate;
        }

        public int getIs_like() {
            return is_like;
        }

        public int getIscollect() {
            return iscollect;
        }

        public String getName() {
            return name;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getPserid() {
            return pserid;
        }

        public float getStar() {
            return star;
        }

        public String getSummary() {
            return summary;
        }

        public String getToken() {
            return token;
        }

        public String getUser_token() {
            return user_token;
        }

        /**
         * type is a plain string that nothing here checks against the other fields, so any field
         * of an entry may still hold its default.
         */
        public static class ChatLogBean {
            /**
             * audioDurction is a long that defaults to 0.
             */
            private long audioDurction;
            private String icon;
            private String id;
            /**
             * latitude and longitude are doubles that default to 0.0, so an entry without a
             * location reads as the point 0,0.
             */
            private double latitude;
            private double longitude;
            /**
             * picHeight and picWidth default to 0; guard against dividing by them when computing
             * an aspect ratio.
             */
            private int picHeight;
            private int picWidth;
            private String text;
            private String type;
            private String url;
            /**
             * left defaults to false.
             */
            private boolean left;

            public long getAudioDurction() {
                return audioDurction;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public int getPicHeight() {
                return picHeight;
            }

            public int getPicWidth() {
                return picWidth;
            }

            public String getText() {
                return text;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public boolean isLeft() {
                return left;
            }
        }
    }
}
