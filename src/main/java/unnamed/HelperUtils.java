/*
 * Static helpers with no mutable state of their own. They cover routing coroutine exceptions, a
 * coroutine runner that returns either a result or the suspension marker, Room-style cursor column
 * lookup, converting any temporal value to an Instant, updating and enqueueing WorkManager specs,
 * precondition checks, BigDecimal parsing, ad ID checks and ad display, and token naming. The
 * index checks build their text with formatMessage, partly through badPositionMessage, which is
 * why formatMessage tolerates null and throwing arguments. On the instance side, construct returns
 * a fresh TreeSet and then returns null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.OffsetTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.common.monetize.ad.template.AdNativeView;
import net.ixvera.proxy.baby.ui.MainActivity;

public final class HelperUtils implements Continuation, Addressable {
    @Override
    public final Object construct() {
        // Each call makes a new empty set, so callers never share one.
        return new TreeSet<>();
    }

    @Override
    public Object then(@NonNull Task task) throws Exception {
        // The task and its result are ignored.
        return null;
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Offers cause to each registered handler in turn. A handler that throws does not stop the
     * loop: its failure goes to the current thread's uncaught-exception handler. After the loop,
     * cause itself is reported to that handler as well, so it is reported even when a handler
     * dealt with it.
     */
    public static final void handleCoroutineException(final CoroutineContext context, final Throwable cause) {
        final Iterator<CoroutineExceptionHandler> iterator = CoroutineExceptionHandlers.handlers.iterator();
        while (iterator.hasNext()) {
            try {
                iterator.next().handleException(context, cause);
            } catch (final Throwable t) {
                Throwable innerThrowable;
                // When a handler rethrows cause itself, it is reported as is, so the same
                // throwable is not both the wrapper's cause and its suppressed exception.
                if (cause == t) {
                    innerThrowable = cause;
                } else {
                    innerThrowable = new RuntimeException("Exception while trying to handle coroutine exception", t);
                    ExceptionUtils.addSuppressed(innerThrowable, cause);
                }
                final Thread currentThread = Thread.currentThread();
                // getUncaughtExceptionHandler falls back to the thread's group when no handler is
                // set, so this call always has a target.
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, innerThrowable);
            }
        }
        try {
            // Attaching the context marker is best effort; any failure is swallowed so the final
            // report below still happens.
            ExceptionUtils.addSuppressed(cause, new CoroutineNameMarker(context));
        } catch (final Throwable t2) {}
        final Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, cause);
    }

    /**
     * Tries s as is, then wrapped in backticks. Only then, on API 25 and below with a non-empty s,
     * it scans for a column ending in ".s" or a backticked name ending in ".s`". Returns -1 when
     * every try fails, for example when s is empty and neither direct lookup matches.
     */
    public static final int findColumnIndex(final Cursor cursor, final String s) {
        ArrayChecks.checkParameterNotNull(cursor, "c");
        final int columnIndex = cursor.getColumnIndex(s);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        final int columnIndex2 = cursor.getColumnIndex("`" + s + "`");
        if (columnIndex2 >= 0) {
            return columnIndex2;
        }
        // Older SQLite versions may report column names qualified with the table name
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && s.length() != 0) {
            final String[] columnNames = cursor.getColumnNames();
            ArrayChecks.checkValueNotNull(columnNames, "columnNames");
            final String concat = ".".concat(s);
            final String string = "." + s + "`";
            String columnName;
            for (int length2 = columnNames.length, i = 0; i < length2; ++i) {
                columnName = columnNames[i];
                // The floor of s's length plus two leaves room for at least one prefix character
                // and the dot: for "id", "u.id" (length 4) matches but ".id" (length 3) does not.
                if (columnName.length() >= s.length() + 2 && (StringUtils.endsWith(columnName, concat) || (columnName.charAt(0) == '`' && StringUtils.endsWith(columnName, string)))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * An unsupported field gets its smallest legal value: month and day become 1, hour, minute,
     * second and nano become 0, and year becomes the smallest supported year.
     */
    public static int getFieldOrMinimum(final TemporalAccessor temporalAccessor, final ChronoField chronoField) {
        if (temporalAccessor.isSupported(chronoField)) {
            return temporalAccessor.get(chronoField);
        }
        return (int)chronoField.range().getMinimum();
    }

    /**
     * Null gives null. Local types are placed in the system default zone, and time-only types are
     * put on today's date. Zoned and offset types keep their own offset. Any other accessor is
     * rebuilt as a LocalDateTime from its fields and passed back through this method, which then
     * takes the LocalDateTime branch.
     */
    public static Instant toInstant(final TemporalAccessor receiver) {
        if (receiver == null) {
            return null;
        }
        if (receiver instanceof Instant) {
            return (Instant)receiver;
        }
        if (receiver instanceof LocalDateTime) {
            return ((LocalDateTime) receiver). atZone(ZoneId.systemDefault()).toInstant();
        }
        if (receiver instanceof ZonedDateTime) {
            return ((ZonedDateTime) receiver).
                    toInstant();
        }
        if (receiver instanceof OffsetDateTime) {
            return ((OffsetDateTime) receiver).
                    toInstant();
        }
        if (receiver instanceof LocalDate) {
            return ((LocalDate) receiver). atStartOfDay(ZoneId.systemDefault()).toInstant();
        }
        if (receiver instanceof LocalTime) {
            // A LocalTime of 09:00 becomes 09:00 today in the default zone.
            return ((LocalTime) receiver). atDate(LocalDate.now()). atZone(ZoneId.systemDefault()).toInstant();
        }
        if (receiver instanceof OffsetTime) {
            return ((OffsetTime) receiver). atDate(LocalDate.now()).toInstant();
        }
        // Fields the accessor lacks take their minimum, so a value holding only a year and month
        // becomes the first of that month at midnight.
        return toInstant(receiver
                instanceof LocalDate ? ((LocalDate) receiver). atStartOfDay() : receiver instanceof Instant ? LocalDateTime.ofInstant((Instant) receiver, ZoneId.systemDefault()) : LocalDateTime.of(getFieldOrMinimum(receiver, ChronoField.YEAR), getFieldOrMinimum(receiver, ChronoField.MONTH_OF_YEAR), getFieldOrMinimum(receiver, ChronoField.DAY_OF_MONTH), getFieldOrMinimum(receiver, ChronoField.HOUR_OF_DAY), getFieldOrMinimum(receiver, ChronoField.MINUTE_OF_HOUR), getFieldOrMinimum(receiver, ChronoField.SECOND_OF_MINUTE), getFieldOrMinimum(receiver, ChronoField.NANO_OF_SECOND)));
    }

    /**
     * Uses the same lookup as findColumnIndex, but a miss throws IllegalArgumentException listing
     * the available columns. If the names can't be read, the list shows "unknown" and that failure
     * is only logged, so the thrown error is still the missing-column one.
     */
    public static final int getColumnIndexOrThrow(Cursor cursor, String str) {
        ArrayChecks.checkParameterNotNull(cursor, "c");
        int columnIndex = findColumnIndex(cursor, str);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        String availableColumns = "unknown";
        try {
            String[] columnNames = cursor.getColumnNames();
            ArrayChecks.checkValueNotNull(columnNames, "c.columnNames");
            availableColumns = ArrayJoiner.joinToString(columnNames);
        } catch (Exception e) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
        }
        throw new IllegalArgumentException(StringConcat.concatFour("column '", str, "' does not exist. Available columns: ", availableColumns));
    }

    /**
     * Replaces the stored spec that has the same id as workSpec. An unknown id throws
     * IllegalArgumentException. Finished work is left unchanged without any error. Switching
     * between periodic and one-time throws UnsupportedOperationException. The database writes
     * happen in WorkUpdateRunnable, which receives the tags and whether the processor has the work
     * enqueued.
     */
    public static final void updateWorkSpec(final androidx.work.impl.Processor processor, final WorkDatabase workDatabase, final androidx.work.Configuration config, final List schedulers, final WorkSpec workSpec, final Set tags) {
        final String workSpecId = workSpec.id;
        final WorkSpec existing = workDatabase.workSpecDao().getWorkSpec(workSpecId);
        if (existing == null) {
            throw new IllegalArgumentException(StringConcat.concatThree("Worker with ", workSpecId, " doesn't exist"));
        }
        if (existing.state.isFinished()) {
            return;
        }
        // XOR is true exactly when one spec is periodic and the other is not.
        if (existing.isPeriodic() ^ workSpec.isPeriodic()) {
            String existingType = WorkSpecDescriber.INSTANCE.invoke(existing);
            String newType = WorkSpecDescriber.INSTANCE.invoke(workSpec);
            throw new UnsupportedOperationException(StringConcat.appendAndToString(new StringBuilder("Can't update ").append(existingType).append(" Worker to "), newType, " Worker. Update operation must preserve worker's type."));
        }
        // Work the processor doesn't report is removed from every scheduler before the update and
        // scheduled again after it, so no scheduler keeps the old spec.
        final boolean isEnqueued = processor.isEnqueued(workSpecId);
        if (!isEnqueued) {
            final Iterator<androidx.work.impl.Scheduler> iterator = schedulers.iterator();
            while (iterator.hasNext()) {
                iterator.next().cancel(workSpecId);
            }
        }
        final WorkUpdateRunnable runnable = new WorkUpdateRunnable(workDatabase, workSpec, existing, schedulers, workSpecId, tags, isEnqueued);
        // setTransactionSuccessful runs only if run returns normally, so an exception leaves the
        // transaction unmarked when endTransaction closes it.
        workDatabase.beginTransaction();
        try {
            runnable.run();
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        if (!isEnqueued) {
            androidx.work.impl.Schedulers.schedule(config, workDatabase, schedulers);
        }
    }

    /**
     * Calls suspendFunction with continuationState first and receiver second, after checkArity is
     * given the expected count of two. Any throw, including one from checkArity, is captured as
     * CompletedWithException instead of escaping. A suspended call returns COROUTINE_SUSPENDED.
     * Otherwise receiver.completeWith turns the outcome into a state: a CompletedWithException
     * state rethrows its exception unchecked, and any other state is unboxed as the result.
     */
    public static final Object runCoroutineBlock(final ContinuationState receiver, final ContinuationState continuationState, final SuspendFunction suspendFunction) {
        Object invoke;
        try {
            CoroutineIntrinsics.checkArity(2, suspendFunction);
            invoke = suspendFunction.invoke(continuationState, receiver);
        } catch (final Throwable t) {
            invoke = new CompletedWithException(false, t);
        }
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (invoke != result) {
            final Object state = receiver.completeWith(invoke);
            // The completing marker leaves result as COROUTINE_SUSPENDED, the same as a
            // suspension.
            if (state != CoroutineResultHelpers.COMPLETING_MARKER) {
                if (state instanceof CompletedWithException) {
                    throw sneakyThrow(((CompletedWithException) state).exception);
                }
                result = CoroutineResultHelpers.unboxState(state);
            }
        }
        return result;
    }

    /**
     * Resumes the unwrapped first continuation through resumeCancellable with
     * EmptyCoroutine.INSTANCE and null. If anything throws, the second continuation is resumed
     * with a failure built from the throwable.
     */
    public static final void resumeSafely(final ContinuationCallback continuationCallback, final ContinuationCallback continuationCallback2) {
        try {
            ContinuationCallback unwrappedCont = ContinuationUnwrapper.unwrap(continuationCallback);
            ExceptionUtils.resumeCancellable(EmptyCoroutine.INSTANCE, unwrappedCont, null);
        } catch (final Throwable t) {
            continuationCallback2.resumeWith(AdErrorFactory.createFailure(t));
            // The throwable is rethrown after being handed on, so the caller also sees it.
            throw t;
        }
    }

    /**
     * Replaces each "%s" in s, left to right, with the next argument's text. Other % sequences are
     * copied unchanged. The array is overwritten in place with those strings. For example, ("%s of
     * %s", 3) gives "3 of %s", and ("a %s", 1, 2) gives "a 1 [2]".
     */
    public static String formatMessage(final String s, final Object... array) {
        for (int i = 0; i < array.length; ++i) {
            final Object o = array[i];
            String s2;
            if (o == null) {
                s2 = "null";
            } else {
                try {
                    s2 = o.toString();
                }
                catch (Exception cause) {
                    final String name = o.getClass().getName();
                    final String hexString = Integer.toHexString(System.identityHashCode(o));
                    final StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 1 + String.valueOf(hexString).length());
                    sb.append(name);
                    sb.append('@');
                    sb.append(hexString);
                    s2 = sb.toString();
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for ".concat(String.valueOf(s2)), cause);
                    final String name2 = cause.getClass().getName();
                    final StringBuilder sb2 = new StringBuilder(String.valueOf(name2).length() + 9 + String.valueOf(s2).length());
                    sb2.append("<");
                    sb2.append(s2);
                    sb2.append(" threw ");
                    sb2.append(name2);
                    sb2.append(">");
                    s2 = sb2.toString();
                }
            }
            array[i] = s2;
        }
        final int length = s.length();
        final int length2 = array.length;
        // The capacity allows about 16 characters per argument; the builder grows if that is too
        // little.
        final StringBuilder sb3 = new StringBuilder(length2 * 16 + length);
        int n = 0;
        int n2 = 0;
        // n counts the arguments used so far, and n2 is where copying resumes in s, two characters
        // past the last placeholder.
        for (; n < array.length; ++n) {
            final int index = s.indexOf("%s", n2);
            if (index == -1) {
                break;
            }
            sb3.append(s, n2, index);
            sb3.append(array[n]);
            n2 = index + 2;
        }
        sb3.append(s, n2, s.length());
        // Arguments without a matching placeholder are appended in brackets
        if (n < array.length) {
            sb3.append(" [");
            sb3.append(array[n]);
            for (int j = n + 1; j < array.length; ++j) {
                sb3.append(", ");
                sb3.append(array[j]);
            }
            sb3.append(']');
        }
        return sb3.toString();
    }

    /**
     * Builds the message for a position outside 0..size. A negative size throws
     * IllegalArgumentException instead of returning.
     */
    public static String badPositionMessage(final int index, final int size, final String desc) {
        // The index is tested before the size, so a negative index with a negative size returns
        // the index message instead of throwing.
        if (index < 0) {
            return formatMessage("%s (%s) must not be negative", desc, String.valueOf(index));
        }
        if (size < 0) {
            final StringBuilder sb = new StringBuilder(26);
            sb.append("negative size: ");
            sb.append(size);
            throw new IllegalArgumentException(sb.toString());
        }
        return formatMessage("%s (%s) must not be greater than size (%s)", desc, String.valueOf(index), String.valueOf(size));
    }

    /**
     * Valid range is 0..length-1, unlike checkPositionIndex, which also accepts length. For
     * example, i=3 with length 3 throws IndexOutOfBoundsException "index (3) must be less than
     * size (3)". A negative length with a non-negative i throws IllegalArgumentException instead.
     */
    public static void checkElementIndex(final int i, int length) {
        if (i >= 0 && i < length) {
            return;
        }
        String s;
        if (i < 0) {
            s = formatMessage("%s (%s) must not be negative", "index", String.valueOf(i));
        }
        else if (length < 0) {
            final StringBuilder sb = new StringBuilder(26);
            sb.append("negative size: ");
            sb.append(length);
            throw new IllegalArgumentException(sb.toString());
        }
        else {
            s = formatMessage("%s (%s) must be less than size (%s)", "index", String.valueOf(i), String.valueOf(length));
        }
        throw new IndexOutOfBoundsException(s);
    }

    public static void requireNonNull(final Object obj, final String str) {
        if (obj != null) {
            return;
        }
        // str becomes the exception message unchanged.
        throw new NullPointerException(str);
    }

    /**
     * Accepts 0..length inclusive, so i=3 with length 3 passes here but fails checkElementIndex.
     */
    public static void checkPositionIndex(final int i, int length) {
        if (i >= 0 && i <= length) {
            return;
        }
        throw new IndexOutOfBoundsException(badPositionMessage(i, length, "index"));
    }

    /**
     * Passes only when 0 <= start <= end <= size. The message names the first failing bound,
     * checking start, then end, then their order.
     */
    public static void checkPositionIndexes(final int start, final int end, final int size) {
        if (start < 0 || end < start || end > size) {
            String s;
            // start above size is reported as a start problem even when it was end that tripped
            // the outer test: start 5, end 6, size 4 gives "start index (5) must not be greater
            // than size (4)".
            if (start < 0 || start > size) {
                s = badPositionMessage(start, size, "start index");
            }
            else if (end < 0 || end > size) {
                s = badPositionMessage(end, size, "end index");
            }
            else {
                s = formatMessage("end index (%s) must not be less than start index (%s)", String.valueOf(end), String.valueOf(start));
            }
            throw new IndexOutOfBoundsException(s);
        }
    }

    public static void checkState(final boolean b, final String s) {
        if (b) {
            return;
        }
        throw new IllegalStateException(s);
    }

    /**
     * Maps token codes to display names. Code 19 and any code outside 1..23 give "Unknown".
     */
    public static String tokenName(final int i) {
        switch (i) {
            default: {
                return "Unknown";
            }
            case 23: {
                return "undefined";
            }
            case 22: {
                return "TreeSet";
            }
            case 21: {
                return "Set";
            }
            case 20: {
                return "EOF";
            }
            case 18: {
                return "ident";
            }
            case 17: {
                return ":";
            }
            case 16: {
                return ",";
            }
            case 15: {
                return "]";
            }
            case 14: {
                return "[";
            }
            case 13: {
                return "}";
            }
            case 12: {
                return "{";
            }
            case 11: {
                return ")";
            }
            case 10: {
                return "(";
            }
            case 9: {
                return "new";
            }
            case 7: {
                return "false";
            }
            case 6: {
                return "true";
            }
            case 5: {
                return "iso8601";
            }
            case 4: {
                return "string";
            }
            case 3: {
                return "float";
            }
            case 2: {
                return "int";
            }
            case 1: {
                return "error";
            }
            case 8: {
                return "null";
            }
        }
    }

    /**
     * The half is added after scaling, so the cast rounds: 10 dp at density 2.0 gives 20 px.
     * Missing Resources give 0.
     */
    public static int dpToPx(@NonNull final Context context, final float dp) {
        final Resources resources = context.getResources();
        if (resources == null) {
            return 0;
        }
        return (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()) + 0.5f);
    }

    /**
     * Returns the future at once; the enqueue itself runs later on the continuation's task
     * executor. Both EnqueueRunnable and the EnqueueNewWorkRunnable inside it receive this future.
     * The parameter checks run before anything is scheduled.
     */
    public static final SettableValueFuture enqueueWork(final WorkContinuation workContinuation, final String name, final androidx.work.WorkRequest workRequest) {
        ArrayChecks.checkParameterNotNull(workContinuation, "<this>");
        ArrayChecks.checkParameterNotNull(name, "name");
        ArrayChecks.checkParameterNotNull(workRequest, "workRequest");
        final SettableValueFuture resultFuture = new SettableValueFuture();
        workContinuation.taskExecutor.executor.execute(new EnqueueRunnable(workContinuation, name, resultFuture, new androidx.work.impl.EnqueueNewWorkRunnable(workRequest, workContinuation, name, resultFuture), workRequest));
        return resultFuture;
    }

    /**
     * Going through Float.toString keeps the short decimal form, so 0.1f is exactly 0.1 rather
     * than its binary value. The quotient is rounded half-up to two places: 1/3 gives 0.33 and 2/3
     * gives 0.67. A zero divisor makes BigDecimal.divide throw ArithmeticException.
     */
    public static double divideAsDouble(float dividend, float divisor) {
        BigDecimal dividendDecimal = new BigDecimal(Float.toString(dividend));
        BigDecimal divisorDecimal = new BigDecimal(Float.toString(divisor));
        ArgChecks.checkNotNull(divisorDecimal, "Divisor must be not null !");
        return (dividendDecimal == null ? BigDecimal.ZERO : dividendDecimal.divide(divisorDecimal, 2, RoundingMode.HALF_UP)).doubleValue();
    }

    /**
     * Uses the default locale's format, so "1,234" in a comma-grouping locale parses as 1234. When
     * that format is a DecimalFormat, it returns a BigDecimal so no digits are lost to double.
     * Parsing may stop at the first character it can't use, so "12abc" yields 12. A ParseException
     * becomes a NumberFormatException that keeps the original as its cause.
     */
    public static Number parseNumber(final String s) throws NumberFormatException {
        try {
            final NumberFormat instance = NumberFormat.getInstance();
            if (instance instanceof DecimalFormat) {
                ((DecimalFormat)instance).setParseBigDecimal(true);
            }
            return instance.parse(s);
        }
        catch (ParseException ex) {
            final NumberFormatException cause = new NumberFormatException(ex.getMessage());
            cause.initCause(ex);
            throw cause;
        }
    }

    /**
     * Null becomes zero. Long, Integer and BigInteger convert exactly. Any other type goes through
     * toString, so a Double 0.1 becomes 0.1 rather than its binary expansion, while a NaN or
     * infinite Double throws NumberFormatException.
     */
    public static BigDecimal toBigDecimal(final Number number) {
        if (number == null) {
            return BigDecimal.ZERO;
        }
        if (number instanceof BigDecimal) {
            return (BigDecimal)number;
        }
        if (number instanceof Long) {
            return new BigDecimal(((Long) number).longValue());
        }
        if (number instanceof Integer) {
            return new BigDecimal(((Integer) number).intValue());
        }
        if (number instanceof BigInteger) {
            return new BigDecimal((BigInteger)number);
        }
        return new BigDecimal(number.toString());
    }

    /**
     * Input that EmptyChecks.isBlank accepts gives zero. Otherwise the locale-aware parseNumber is
     * tried first, and if it throws, new BigDecimal(str) is tried. Text that neither accepts ends
     * in a NumberFormatException from that constructor.
     */
    public static BigDecimal parseBigDecimal(final String str) {
        if (EmptyChecks.isBlank(str)) {
            return BigDecimal.ZERO;
        }
        try {
            final Number number = parseNumber(str);
            if (number instanceof BigDecimal) {
                return (BigDecimal)number;
            }
            return new BigDecimal(number.toString());
        }
        catch (final Exception ex) {
            return new BigDecimal(str);
        }
    }

    /**
     * The ad unit ID is checked before the placement ID, so only the first missing one is
     * reported. Both failures use code 101 and are logged as errors. Null and "" count as missing,
     * and a null result means both IDs are present.
     */
    public static @Nullable
    AdError validateAdIds(@Nullable final String adUnitId, @Nullable final String placementId) {
        if (TextUtils.isEmpty(adUnitId)) {
            final AdError error = AdErrorFactory.createAdError(101, "Missing or invalid ad Unit ID configured for this ad source instance in the AdMob or Ad Manager UI.");
            Log.e("nu", error.toString());
            return error;
        }
        if (TextUtils.isEmpty(placementId)) {
            final AdError error = AdErrorFactory.createAdError(101, "Missing or invalid Placement ID configured for this ad source instance in the AdMob or Ad Manager UI.");
            Log.e("nu", error.toString());
            return error;
        }
        return null;
    }

    /**
     * A missing bidding signal is only checked after both IDs pass. It uses code 103 and is logged
     * as a warning rather than an error.
     */
    public static @Nullable
    AdError validateBiddingRequest(@Nullable final String adUnitId, @Nullable final String placementId, @Nullable final String biddingSignal) {
        final AdError validateAdIds = validateAdIds(adUnitId, placementId);
        if (validateAdIds != null) {
            return validateAdIds;
        }
        if (TextUtils.isEmpty(biddingSignal)) {
            final AdError error = AdErrorFactory.createAdError(103, "Missing or invalid Mintegral bidding signal in this ad request.");
            Log.w("nu", error.toString());
            return error;
        }
        return null;
    }

    /**
     * With cached entries, the ad is shown on the held activity's UI thread, or not at all when
     * none is held, and adUnitId goes unused. Otherwise AdShowHelper shows it for adUnitId.
     */
    public static void showAdOnActivity(final String adUnitId, final AdNativeView adView, final AdCallback adCallback) {
        if (!AdCache.entries.isEmpty()) {
            final MainActivity holdActivity = AppCfg.get().getHoldActivity();
            if (holdActivity != null) {
                holdActivity.runOnUiThread(new ShowAdRunnable(holdActivity, adView, adCallback));
            }
            return;
        }
        AdShowHelper.show(AppCfg.get().getHoldActivity(), adUnitId, adView, true, adCallback);
    }

    /**
     * A null name keeps the thread's default name, and the thread is started before returning.
     */
    public static void startNamedThread(final String name, final NamedRunnable target) {
        final NamedThread namedThread = new NamedThread(target);
        if (name != null) {
            namedThread.setName(name);
        }
        namedThread.start();
    }

    public HelperUtils() {
        super();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the throwable, checked or not,
        // is thrown unchanged. The declared RuntimeException return lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
