package app.timetable;

import java.util.List;

public abstract class DayRanges {
    /**
     * Each entry is built as (start, end, 1) with inclusive-looking bounds covering 0 through 23
     * without gaps.
     */
    public static final List<j8.g_2> dayRanges;

    static {
        dayRanges = R7.o_2.T(new j8.g_2[]{
            new j8.g_2(0, 1, 1),
            new j8.g_2(2, 7, 1),
            new j8.g_2(8, 12, 1),
            new j8.g_2(13, 17, 1),
            new j8.g_2(18, 20, 1),
            new j8.g_2(21, 23, 1)
        });
    }
}
