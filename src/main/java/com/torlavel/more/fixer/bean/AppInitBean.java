/*
 * Startup configuration response: a BaseBean wrapping one DataBean. The DataBean holds navigation
 * entries, a hotfix switch, a string array, update, start-screen and ad sections, and lists of
 * person ads. Apart from allowHotFix, which reads android_hotfix, DataBean and its nested beans
 * only pair fields with getters and setters. Fields without an initializer stay null until set.
 * NavigationBean's strings, android_hotfix, sec and AdBean.minute start with defaults.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;

import java.util.List;

public class AppInitBean extends BaseBean {


    /**
     * The section fields navigation, update, start, ad, person_ad, person_ads and home_ad have no
     * initializer. Each getter returns null until its setter runs, so callers must check before
     * use.
     */
    public static class DataBean {

        private List<NavigationBean> navigation;

        /**
         * android_hotfix : 0,1
         * 是否开启android热更新
         */
        private String android_hotfix = "1";


        /**
         * Starts as an empty array, so getSec gives a length-0 array rather than null if never
         * set. getSec returns this same array, so writes into it change the bean.
         */
        private String[] sec = new String[0];


        private UpdateBean update;

        private StartBean start;

        private AdBean ad;

        private PersonAdBean person_ad;

        private List<PersonAdBean> person_ads;

        private List<PersonAdBean> home_ad;


        /**
         * True only for the exact text "1"; "0", null, an empty string or any other value turns
         * hot fixes off. Because the field starts at "1", a bean that never receives a value
         * allows them.
         */
        public boolean allowHotFix(){
            return StringUtils.isNotEmpty(android_hotfix) && android_hotfix.equals("1");
        }

        public String getAndroid_hotfix() {
            return android_hotfix;
        }

        /**
         * Passing null, "" or "0" makes allowHotFix return false from then on.
         */
        public void setAndroid_hotfix(String android_hotfix) {
            this.android_hotfix = android_hotfix;
        }

        public String[] getSec() {
            return sec;
        }

        public void setSec(String[] sec) {
            this.sec = sec;
        }

        public UpdateBean getUpdate() {
            return update;
        }

        public void setUpdate(UpdateBean update) {
            this.update = update;
        }

        public StartBean getStart() {
            return start;
        }

        public void setStart(StartBean start) {
            this.start = start;
        }

        public AdBean getAd() {
            return ad;
        }

        public void setAd(AdBean ad) {
            this.ad = ad;
        }

        public PersonAdBean getPerson_ad() {
            return person_ad;
        }

        public void setPerson_ad(PersonAdBean person_ad) {
            this.person_ad = person_ad;
        }

        public List<NavigationBean> getNavigation() {
            return navigation;
        }

        public void setNavigation(List<NavigationBean> navigation) {
            this.navigation = navigation;
        }

        public List<PersonAdBean> getPerson_ads() {
            return person_ads;
        }

        public void setPerson_ads(List<PersonAdBean> person_ads) {
            this.person_ads = person_ads;
        }

        public List<PersonAdBean> getHome_ad() {
            return home_ad;
        }

        public void setHome_ad(List<PersonAdBean> home_ad) {
            this.home_ad = home_ad;
        }

        /**
         * Navigation entry whose six strings all start as "", so its getters return empty text
         * rather than null when a value was never set.
         */
        public static class NavigationBean {

            private String adtime = "";
            private String name = "";
            private String showimg = "";
            private String hideimg = "";
            private String hidecolor = "";
            private String showcolor = "";

            public String getAdtime() {
                return adtime;
            }

            public void setAdtime(String adtime) {
                this.adtime = adtime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getShowimg() {
                return showimg;
            }

            public void setShowimg(String showimg) {
                this.showimg = showimg;
            }

            public String getHideimg() {
                return hideimg;
            }

            public void setHideimg(String hideimg) {
                this.hideimg = hideimg;
            }

            public String getHidecolor() {
                return hidecolor;
            }

            public void setHidecolor(String hidecolor) {
                this.hidecolor = hidecolor;
            }

            public String getShowcolor() {
                return showcolor;
            }

            public void setShowcolor(String showcolor) {
                this.showcolor = showcolor;
            }

        }

        /**
         * Ad entry type used for person_ad, person_ads and home_ad. Its three strings have no
         * defaults and read as null until set.
         */
        public static class PersonAdBean{
            private String adtime;
            private String adtimg;
            private String adurl;

            public String getAdtime() {
                return adtime;
            }

            public void setAdtime(String adtime) {
                this.adtime = adtime;
            }

            public String getAdtimg() {
                return adtimg;
            }

            public void setAdtimg(String adtimg) {
                this.adtimg = adtimg;
            }

            public String getAdurl() {
                return adurl;
            }

            public void setAdurl(String adurl) {
                this.adurl = adurl;
            }
        }

        /**
         * Same three fields as PersonAdBean plus minute. Only minute defaults to "", and the
         * others start as null.
         */
        public static class AdBean {

            private String adtime;
            private String adtimg;
            private String adurl;
            private String minute = "";

            public String getMinute() {
                return minute;
            }

            public void setMinute(String minute) {
                this.minute = minute;
            }

            public String getAdtime() {
                return adtime;
            }

            public void setAdtime(String adtime) {
                this.adtime = adtime;
            }

            public String getAdtimg() {
                return adtimg;
            }

            public void setAdtimg(String adtimg) {
                this.adtimg = adtimg;
            }

            public String getAdurl() {
                return adurl;
            }

            public void setAdurl(String adurl) {
                this.adurl = adurl;
            }
        }

        /**
         * Start-screen strings, all null until set.
         */
        public static class StartBean {

            private String startime;
            private String startimg;
            private String starturl;

            public String getStartime() {
                return startime;
            }

            public void setStartime(String startime) {
                this.startime = startime;
            }

            public String getStartimg() {
                return startimg;
            }

            public void setStartimg(String startimg) {
                this.startimg = startimg;
            }

            public String getStarturl() {
                return starturl;
            }

            public void setStarturl(String starturl) {
                this.starturl = starturl;
            }
        }

        /**
         * Update section of four strings, all null until set. It holds no comparison logic between
         * version and last_version.
         */
        public static class UpdateBean {

            private String version;
            private String last_version;
            private String save_message;
            private String url;

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getLast_version() {
                return last_version;
            }

            public void setLast_version(String last_version) {
                this.last_version = last_version;
            }

            public String getSave_message() {
                return save_message;
            }

            public void setSave_message(String save_message) {
                this.save_message = save_message;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * The single DataBean of the response, null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
