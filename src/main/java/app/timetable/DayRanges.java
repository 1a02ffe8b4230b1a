package app.timetable;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public abstract class DayRanges {
    /**
     * Each entry is an inclusive range of hours; together they cover 0 through 23 without gaps.
     */
    public static final List<IntRange> dayRanges;

    static {
        dayRanges = CollectionsKt.listOf(new IntRange[]{
            new IntRange(0, 1),
            new IntRange(2, 7),
            new IntRange(8, 12),
            new IntRange(13, 17),
            new IntRange(18, 20),
            new IntRange(21, 23)
        });
    }
}
