/*
 * Holds four public static int arrays of fixed identifiers, grouped by the role their names give.
 * Because they are arrays, their elements stay writable despite final, so a write is seen by every
 * reader.
 */
package app.model;

public abstract class ResourceIds {

    public static final int[] tintableIconIds = { 2130837812, 2130837814, 2130837824, 2130837825, 2130837836, 2130837837, 2130837840, };
    public static final int[] styleableAttrs = { 2130837652, 2130837653, };
    public static final int[] badgeIconIds = { 16842927, 16843639, };
    public static final int[] extraIconIds = { 2130837811, 2130837813, 2130837815, 2130837816, 2130837817, 2130837818, 2130837819, 2130837820, 2130837821, 2130837822, 2130837823, 2130837826, 2130837827, 2130837828, 2130837829, 2130837830, 2130837831, 2130837832, 2130837833, 2130837834, 2130837835, 2130837838, 2130837839, 2130837841, 2130837842, };
}
