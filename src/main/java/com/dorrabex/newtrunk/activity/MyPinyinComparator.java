/*
 * Orders InsuranceBean items by sort letter, with "@" before everything and "#" after everything.
 */
package com.dorrabex.newtrunk.activity;

import com.dorrabex.newtrunk.bean.InsuranceBean;

import java.util.Comparator;

/**
 * 比较器
 *
 */
class MyPinyinComparator implements Comparator<InsuranceBean> {

    @Override
    public int compare(InsuranceBean o1, InsuranceBean o2) {
        // 按照名字的首字母顺序进行排序
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            // Other letters use String.compareTo, so "B" against "D" gives -2 and B sorts first.
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
