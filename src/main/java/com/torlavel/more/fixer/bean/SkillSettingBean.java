/*
 * An id and name pair that compares equal and hashes on both fields, and sorts by name using each
 * Chinese character's pinyin.
 */
package com.torlavel.more.fixer.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

import net.sourceforge.pinyin4j.PinyinHelper;

public class SkillSettingBean implements Serializable, Comparable {
    private String id = "";
    private String name = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SkillSettingBean other = (SkillSettingBean) obj;
        // Two null ids match, while null against non-null does not; name follows the same rule.
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash mixes the same two fields that equals checks, with 0 for null, so equal beans
        // always get equal hashes.
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        try {
            SkillSettingBean other = (SkillSettingBean) o;
            String o1 = this.getName();
            String o2 = other.getName();
            //取两个名称中较短的长度
            int len = o1.length() >= o2.length() ? o2.length() : o1.length();
            // 逐位比较，相同则继续比较下一位
            for (int i = 0; i < len; i++) {
                char a = o1.charAt(i);
                char b = o2.charAt(i);
                //破除emoji等辅助平面字符的影响
                if (Character.isSupplementaryCodePoint(a) || Character.isSupplementaryCodePoint(b)) {
                    i++; //如果是辅助平面字符,那么i++
                }
                // Matching characters are skipped; the first differing pair decides the order.
                if (a != b) {
                    if (Character.isSupplementaryCodePoint(a) || Character.isSupplementaryCodePoint(b)) {
                        return a - b;
                    } else {
                        //利用pinyin4j取得字符的拼音
                        String pinyina = PinyinHelper.toHanyuPinyinStringArray(a) == null ? null : PinyinHelper
                                .toHanyuPinyinStringArray(a)[0];
                        String pinyinb = PinyinHelper.toHanyuPinyinStringArray(b) == null ? null : PinyinHelper
                                .toHanyuPinyinStringArray(b)[0];
                        //任一字符没有拼音时，直接比较字符
                        if (pinyina == null || pinyinb == null) {
                            // Characters without a reading, such as Latin letters or digits, are
                            // compared by code, so "a" against "b" gives -1.
                            return a - b;
                        }
                        // 都存在的话，比较它们的拼音；拼音相同则视为同一字继续比较
                        if (!pinyina.equals(pinyinb)) {
                            return pinyina.compareTo(pinyinb);
                        }
                    }
                }
            }
            //共同部分全部相同的情况，按长度比较
            return o1.length() - o2.length();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return 0;
    }

}
