package com.brivolix.lhjs.util.pinyin;

import java.util.Comparator;

/**
 * 按首字母排序, with "#" (names that do not start with a letter) last.
 */
public class PinyinComparator implements Comparator<StortBean> {

    @Override
    public int compare(StortBean o1, StortBean o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("#")) {
            return 1;
        } else if (o2.getSortLetters().equals("#")) {
            return -1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
