/*
 * Composable and plain helpers. Two functions launch a remembered coroutine job as an effect;
 * several map an enum's ordinal to a fixed resource id. Two turn a timetable interval or a
 * SettingValue into display text through DisplayUtils, and one parser turns [b]...[/b] markup into
 * bold styled text. The composable ones share one pattern: each branch opens its own replace group
 * with a fixed key and closes it before returning, so the slot table sees the same structure for
 * the same branch on every pass.
 */
package app.flow;

import app.compose.content.ComposeCallLambda;
import app.dispatch3.DisplayUtils;
import app.layout.ComposeErrors;
import app.time.DayOfWeek;
import app.timetable.model.TimetableInterval;
import app.ui.lifecycle.UnmatchedCaseException;

import coroutines.CoroutineContext;
import fonts.LayoutNode;
import functions.Supplier;
import functions.SuspendFunction1;
import richtext.SpanStyle;
import richtext.StyleRange;
import richtext.StyledText;
import richtext.StyledTextBuilder;
import runtime.ComposeUpdaters;
import runtime.Composer;
import runtime.ScopeUpdate;
import runtime.SlotMarkers;
import runtime.StateReadable;
import text.StringSearch;

public abstract class UiHelpers {

    /**
     * One shared NoOpSpec, whose methods all return zero values.
     */
    public static final NoOpSpec noOp = new NoOpSpec();

    /**
     * Launches a PeriodicActionJob as an effect keyed by context, and rebuilds the job when
     * context or the remembered action state changes. The whole call is skipped when Compose
     * reports both arguments unchanged and the composer is skipping.
     */
    public static final void composeWithAction(
        final CoroutineContext context,
        final Supplier action,
        Composer composer,
        int changed
    ) {
        composer.startRestartGroup(-2141578001);
        int params = changed;

        // Bits 1 and 2 of changed describe context; when the caller left them 0, they are filled
        // with 4 if the instance changed or 2 if it is the same. Bits 4 and 5 do the same for
        // action, using 32 and 16.
        if ((changed & 6) == 0) {
            params |= composer.changedInstance(context) ? 4 : 2;
        }
        if ((params & 48) == 0) {
            params |= (composer.changedInstance(action) ? 32 : 16);
        }
        // Worked case: changed = 0 with both arguments the same gives params = 2 | 16 = 18, and 18
        // & 19 = 18, so the body is skipped if the composer is skipping. A changed context gives 4
        // | 16 = 20, and 20 & 19 = 16, so the body runs.
        if ((params & 19) != 18 || !composer.getSkipping()) {
            StateReadable inputValue = ComposeUpdaters.rememberUpdated(action, composer);
            composer.startReplaceGroup(-1470849846);
            // The job is rebuilt only when context or the state holder changes, or when the slot
            // is still EMPTY. It receives the state holder returned by rememberUpdated, not action
            // itself.
            boolean inputsChanged = composer.changedInstance(context) | composer.changed(inputValue);
            Object cachedValue = composer.rememberedValue();
            if (inputsChanged || cachedValue == SlotMarkers.EMPTY) {
                cachedValue = new PeriodicActionJob(context, inputValue, null);
                composer.updateRememberedValue(cachedValue);
            }
            composer.endGroup(false);
            ComposeUpdaters.launchEffect(composer, (kotlin.jvm.functions.Function2) cachedValue, context);
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, its block is set to a ComposeCallLambda holding
        // context, the original changed value and action. composeWithCallback uses the same form,
        // with 4 in place of 3.
        ScopeUpdate lock = composer.endRestartGroup();
        if (lock != null) {
            lock.block = new ComposeCallLambda(context, changed, 3, action);
        }
    }

    /**
     * Uses the same flag handling, skip test and restart wiring as composeWithAction, but the
     * remembered job is a FlowCollectJob built from context and the updated callback state.
     */
    public static final void composeWithCallback(
        final CoroutineContext context,
        final SuspendFunction1 callback,
        Composer composer,
        int changed
    ) {
        composer.startRestartGroup(-1697966578);
        int flags = changed;

        if ((changed & 6) == 0) {
            flags |= composer.changedInstance(context) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= (composer.changedInstance(callback) ? 32 : 16);
        }
        if ((flags & 19) != 18 || !composer.getSkipping()) {
            StateReadable target = ComposeUpdaters.rememberUpdated(callback, composer);
            composer.startReplaceGroup(-1470840259);
            boolean inputsChanged = composer.changed(target) | composer.changedInstance(context);
            Object cached = composer.rememberedValue();
            if (inputsChanged || cached == SlotMarkers.EMPTY) {
                cached = new FlowCollectJob(context, target, null);
                composer.updateRememberedValue(cached);
            }
            composer.endGroup(false);
            ComposeUpdaters.launchEffect(composer, (kotlin.jvm.functions.Function2) cached, context);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate lock = composer.endRestartGroup();
        if (lock != null) {
            lock.block = new ComposeCallLambda(context, changed, 4, callback);
        }
    }

    /**
     * Maps ordinals 0 to 4 of any enum to five fixed ids; ordinal 5 or above throws
     * UnmatchedCaseException. The same five ids appear in colorResFor under ordinals 1 to 5, in a
     * different order.
     */
    public static final int layoutResFor(Enum<?> type) {
        return switch (type.ordinal()) {
            case 0 -> 2131624206;
            case 1 -> 2131624212;
            case 2 -> 2131624246;
            case 3 -> 2131624272;
            case 4 -> 2131624304;
            default -> throw new UnmatchedCaseException();
        };

    }

    /** The title of a home tab (the app bar's, the tab bar's label). */
    public static final int titleRes(app.timetable.model.MainTab tab) {
        // A null tab throws NullPointerException at the switch. Any MainTab constant other than
        // the four listed, including one added later, gets start_tab_nearby.
        switch (tab) {
            case Transport:
                return com.cyribex.p.barbuses.R.string.transport;
            case Stops:
                return com.cyribex.p.barbuses.R.string.stops;
            case My:
                return com.cyribex.p.barbuses.R.string.start_tab_my;
            case Routes:
                return com.cyribex.p.barbuses.R.string.start_tab_routes;
            default:
                return com.cyribex.p.barbuses.R.string.start_tab_nearby;
        }
    }

    /**
     * Maps the seven DayOfWeek ordinals to the ids formatPeriod uses when an interval starts and
     * ends on the same day; any other ordinal throws UnmatchedCaseException.
     */
    public static final int labelResFor(final DayOfWeek interval) {
        int id;
        int description;
        description = interval.ordinal();
        switch (description) {
            case 0:
                id = 2131624174;
                break;
            case 1:
                id = 2131624310;
                break;
            case 2:
                id = 2131624339;
                break;
            case 3:
                id = 2131624288;
                break;
            case 4:
                id = 2131624076;
                break;
            case 5:
                id = 2131624247;
                break;
            case 6:
                id = 2131624274;
                break;
            default:
                throw new UnmatchedCaseException();
        }
        return id;
    }

    /**
     * Maps the same seven days to the ids formatPeriod uses at both ends of a multi-day range. For
     * each ordinal, the id here is one greater than the one labelResFor returns.
     */
    public static final int descriptionResFor(final DayOfWeek timePoint) {
        int n;
        int ordinal;
        ordinal = timePoint.ordinal();
        switch (ordinal) {
            case 0:
                n = 2131624175;
                break;
            case 1:
                n = 2131624311;
                break;
            case 2:
                n = 2131624340;
                break;
            case 3:
                n = 2131624289;
                break;
            case 4:
                n = 2131624077;
                break;
            case 5:
                n = 2131624248;
                break;
            case 6:
                n = 2131624275;
                break;
            default:
                throw new UnmatchedCaseException();
        }
        return n;
    }

    /** formatPeriod as compiled code calls it with its composer under another name. */
    public static final String formatPeriod(final TimetableInterval range, final W.o_2 composer) {
        // Converts the composer with ComposerBridge.wrap and delegates to the Composer overload.
        return formatPeriod(range, (Composer) bridge.ComposerBridge.wrap(composer));
    }

    /**
     * Checks the three named intervals first, using equals, and only then compares the start and
     * end days. For example, a range from ordinal 0 to ordinal 4 that matches none of the named
     * intervals yields getString(2131624175) + "-" + getString(2131624077).
     */
    public static final String formatPeriod(
        final TimetableInterval range,

        final Composer composer
    ) {
        String start;
        final Composer activeComposer = composer;
        // Each branch has its own replace-group key, so switching branches between recompositions
        // replaces the group instead of reusing slots laid out by another branch.
        if (range.equals(TimetableInterval.WEEKDAYS)) {
            activeComposer.startReplaceGroup(-129987430);
            start = DisplayUtils.getString(2131624346, activeComposer);
            activeComposer.endGroup(false);
        } else {
            if (range.equals(TimetableInterval.WEEKEND)) {
                activeComposer.startReplaceGroup(-129984587);
                start = DisplayUtils.getString(2131624341, activeComposer);
                activeComposer.endGroup(false);
            } else {
                if (range.equals(TimetableInterval.FULL_WEEK)) {
                    activeComposer.startReplaceGroup(-129982058);
                    start = DisplayUtils.getString(2131623976, activeComposer);
                    activeComposer.endGroup(false);
                } else {
                    DayOfWeek endTime = range.getEndDay();
                    DayOfWeek startTime = range.getStartDay();
                    // DayOfWeek is an enum, so == compares the constants directly.
                    if (startTime == endTime) {
                        activeComposer.startReplaceGroup(-129979134);
                        start = DisplayUtils.getString(labelResFor(startTime), activeComposer);
                        activeComposer.endGroup(false);
                    } else {
                        activeComposer.startReplaceGroup(265685041);
                        final String start2 = DisplayUtils.getString(descriptionResFor(startTime), activeComposer);
                        final String end = DisplayUtils.getString(descriptionResFor(endTime), activeComposer);
                        start = start2 + "-" + end;
                        activeComposer.endGroup(false);
                    }
                }
            }
        }
        return start;
    }

    /**
     * Maps ordinals 0 to 3 to four fixed ids; any higher ordinal throws UnmatchedCaseException.
     */
    public static final int iconResFor(final Enum<?> iconNodeType) {
        int ordinal;
        ordinal = iconNodeType.ordinal();
        switch (ordinal) {
            case 0:
                ordinal = 2131624284;
                break;
            case 1:
                ordinal = 2131624286;
                break;
            case 2:
                ordinal = 2131624283;
                break;
            case 3:
                ordinal = 2131624287;
                break;
            default:
                throw new UnmatchedCaseException();
        }
        return ordinal;
    }

    /**
     * Maps ordinals 0 to 5 to six fixed ids; ordinal 6 or above throws UnmatchedCaseException.
     */
    public static final int colorResFor(final Enum<?> level) {
        int ordinal;
        ordinal = level.ordinal();
        switch (ordinal) {
            case 0:
                ordinal = 2131624105;
                break;
            case 1:
                ordinal = 2131624304;
                break;
            case 2:
                ordinal = 2131624272;
                break;
            case 3:
                ordinal = 2131624206;
                break;
            case 4:
                ordinal = 2131624246;
                break;
            case 5:
                ordinal = 2131624212;
                break;
            default:
                throw new UnmatchedCaseException();
        }
        return ordinal;
    }

    /**
     * Resolves a SettingValue to text by its subtype. A NestedValue recurses into its wrapped
     * value and formats the result into a fixed string, and an IntValue is read as a string
     * resource id. A KeyedValues formats its key resource with its values, and a TextValue returns
     * its text as is. Any other subtype throws the error built by ComposeErrors.unexpectedBranch.
     */
    public static final String resolveText(SettingValue value, Composer composer) {
        String text;
        if (value instanceof NestedValue) {
            composer.startReplaceGroup(-1208897962);
            // Recursion depth equals nesting depth. For a NestedValue wrapping a TextValue "x",
            // the result is string 2131623940 formatted with "x" as its only argument.
            text = DisplayUtils.getFormattedString(
                2131623940,
                new Object[]{resolveText(((NestedValue) value).wrapped, composer)},
                composer
            );
            composer.endGroup(false);
        } else {
            if (value instanceof IntValue) {
                composer.startReplaceGroup(-1208893437);
                text = DisplayUtils.getString(((IntValue) value).value, composer);
                composer.endGroup(false);
            } else {
                if (value instanceof KeyedValues) {
                    composer.startReplaceGroup(-1208891205);
                    final Object[] formatArgs = ((KeyedValues) value).values;
                    text = DisplayUtils.getFormattedString(
                        ((KeyedValues) value).key,
                        java.util.Arrays.copyOf(formatArgs, formatArgs.length),
                        composer
                    );
                    composer.endGroup(false);
                } else {
                    if (value instanceof TextValue) {
                        // An empty group is still opened and closed, so this branch has the same
                        // group shape as the others.
                        composer.startReplaceGroup(-1208888375);
                        composer.endGroup(false);
                        text = ((TextValue) value).text;
                    } else {
                        throw ComposeErrors.unexpectedBranch(composer, -1208899343, false);
                    }
                }
            }
        }
        return text;
    }


    /** The text of [s] with its part between [b] and [/b] in bold (parseBoldMarkup), as a screen shows it. */
    public static androidx.compose.ui.text.AnnotatedString formatPeriod(String s) {
        // An IllegalStateException from a missing marker propagates to the caller.
        return parseBoldMarkup(s).real;
    }

    /**
     * Builds styled text from a string whose part between [b] and [/b] gets the bold span style.
     */
    public static StyledText parseBoldMarkup(String s) {

        // Only the first [b], and the first [/b] after it, are converted; any later markers stay
        // in the text as literal characters.
        int begin = StringSearch.indexOf(s, "[b]", 0, false, 6);
        if (begin < 0) {
            throw new IllegalStateException(("[b] is not found in text=" + s).toString());
        }
        // begin now points at the first character of the bold part.
        begin += "[b]".length();

        int end = StringSearch.indexOf(s, "[/b]", begin, false, 4);
        // The search for [/b] starts at begin, so any match is at least begin. This test therefore
        // fails only when indexOf returns -1, since begin - 3 is at least 0.
        if (end <= begin - "[b]".length()) {
            throw new IllegalStateException(("[/b] is not found in text=" + s).toString());
        }

        StyledTextBuilder builder = new StyledTextBuilder();
        // Worked case: s = "Go [b]now[/b]!" gives [b] at 3, begin 6 and end 9. The prefix "Go " is
        // appended, the bold range starts at length 3, "now" is appended inside it, and
        // substring(13) appends "!", producing "Go now!" with "now" in bold.
        builder.text.append(s.substring(0, begin - "[b]".length()));

        var style = new SpanStyle(
            0L,
            0L,
            LayoutNode.BOLD,
            null,
            null,
            null,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            65531
        );

        // The range starts at the current text length, right after the plain prefix. It is added
        // to both styles and openStyles, and i holds its index in styles for pop.
        var item = new StyleRange(style, builder.text.length(), 0, 12);
        builder.styles.add(item);
        builder.openStyles.add(item);

        int i = builder.styles.size() - 1;

        // The finally block ensures the pop for this range still runs when substring throws.
        try {
            builder.text.append(s.substring(begin, end));
        } finally {
            builder.pop(i);
        }
        // end + 4 skips the four characters of [/b].
        builder.text.append(s.substring(end + 4, s.length()));

        return builder.build();
    }
}
