/*
 * Orders PinYinBean entries by their sort letters: "@" comes before everything else, "#" comes
 * after everything else, and all other letters follow String order. Because the Comparator is raw,
 * compare casts both objects and throws ClassCastException for any other type.
 */
package com.lorvador.bemyteacher.activity;

import com.lorvador.bemyteacher.bean.location.PinYinBean;

import java.util.Comparator;

class PinYinComparator implements Comparator {
    final ActivitySelectCity activity;

    PinYinComparator(ActivitySelectCity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object o1, Object o2) {
        PinYinBean p1 = (PinYinBean) o1;
        PinYinBean p2 = (PinYinBean) o2;
        return compareSortLetters(p1, p2);
    }

    public int compareSortLetters(PinYinBean p1, PinYinBean p2){
        if (p1.getSortLetters().equals(p2.getSortLetters())) {
            return 0;
        }
        // The order of the tests matters: "@" against "#" hits this first branch and returns -1,
        // while "#" against "@" falls through to the next branch and returns 1.
        if (p1.getSortLetters().equals("@")
                || p2.getSortLetters().equals("#")) {
            // p1排前
            return -1;
        } else if (p1.getSortLetters().equals("#")
                || p2.getSortLetters().equals("@")) {
            // p2排前
            return 1;
        } else {
            // In every other case plain string order applies; for example, "A" against "B" gives a
            // negative result.
            return p1.getSortLetters().compareTo(p2.getSortLetters());
        }
    }
}
