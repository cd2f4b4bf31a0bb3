/*
 * Covers the plain helpers in HelperUtils: cursor column lookup, converting java.time values to
 * Instant, index checks and their messages, message formatting, token names, number conversions,
 * named threads and the event file filter. Tests that change global state, such as the reported
 * SDK level or the default locale, reset it in finally so other tests run with the defaults. Most
 * checks compare exact messages, so the wording in the helpers is part of what is tested.
 */
package unnamed;

import static org.junit.Assert.*;

import android.database.MatrixCursor;
import android.os.Build;

import java.math.BigDecimal;
import java.time.*;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HelperUtilsTest {
    /**
     * Returns the message of the exception the runnable must throw, and fails the test if it
     * throws nothing or a different type.
     */
    private static String msg(Class<? extends Throwable> type, ThrowingRunnable r) {
        return assertThrows(type, r).getMessage();
    }

    @Test
    public void columnLookup() {
        // The column names cover a plain name, a backquoted name, a table-qualified name and a
        // backquoted qualified name.
        MatrixCursor c = new MatrixCursor(new String[] {"a", "`b`", "t.c", "`t.d`"});
        assertEquals(0, HelperUtils.findColumnIndex(c, "a"));
        // On the default SDK level a backquoted name matches its bare form but a table-qualified
        // name does not. With SDK_INT at 25 the part after the dot also matches, so c finds t.c
        // and d finds `t.d`.
        assertEquals(1, HelperUtils.findColumnIndex(c, "b"));
        assertEquals(-1, HelperUtils.findColumnIndex(c, "c"));
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            assertEquals(2, HelperUtils.findColumnIndex(c, "c"));
            assertEquals(3, HelperUtils.getColumnIndexOrThrow(c, "d"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // A missing column lists every column name as stored, quotes included.
        assertEquals("column 'x' does not exist. Available columns: a, `b`, t.c, `t.d`",
                msg(IllegalArgumentException.class, () -> HelperUtils.getColumnIndexOrThrow(c, "x")));
    }

    @Test
    public void toInstant() {
        ZoneId z = ZoneId.systemDefault();
        LocalDateTime ldt = LocalDateTime.of(2020, 3, 1, 10, 30);
        Instant i = ldt.atZone(z).toInstant();
        // null maps to null and an Instant comes back as the same object. Date-based values are
        // read in the system zone, and a date or year-month becomes the start of its first day.
        assertNull(HelperUtils.toInstant(null));
        assertSame(i, HelperUtils.toInstant(i));
        assertEquals(i, HelperUtils.toInstant(ldt));
        assertEquals(i, HelperUtils.toInstant(ldt.atZone(z)));
        assertEquals(i, HelperUtils.toInstant(ldt.atZone(z).toOffsetDateTime()));
        Instant day = LocalDate.of(2020, 3, 1).atStartOfDay(z).toInstant();
        assertEquals(day, HelperUtils.toInstant(LocalDate.of(2020, 3, 1)));
        assertEquals(day, HelperUtils.toInstant(YearMonth.of(2020, 3)));
        // Time-only values keep their clock time: a LocalTime comes back as 10:30 in the system
        // zone, and an OffsetTime as 10:30 at its own +3 offset. Only the time is compared.
        LocalTime t = LocalTime.of(10, 30);
        assertEquals(t, HelperUtils.toInstant(t).atZone(z).toLocalTime());
        OffsetTime ot = OffsetTime.of(t, ZoneOffset.ofHours(3));
        assertEquals(ot, HelperUtils.toInstant(ot).atOffset(ZoneOffset.ofHours(3)).toOffsetTime());
    }

    @Test
    public void messagesAndTokens() {
        Class<IndexOutOfBoundsException> oob = IndexOutOfBoundsException.class;
        Class<IllegalArgumentException> iae = IllegalArgumentException.class;
        // Element indices must be below size, while position indices may equal it; for example, 3
        // with size 3 fails as an element but passes as a position. Each message names the values.
        // A negative size fails first, with IllegalArgumentException, whichever check is used.
        assertEquals("index (3) must be less than size (3)", msg(oob, () -> HelperUtils.checkElementIndex(3, 3)));
        assertEquals("index (-1) must not be negative", msg(oob, () -> HelperUtils.checkElementIndex(-1, 3)));
        assertEquals("index (4) must not be greater than size (3)", msg(oob, () -> HelperUtils.checkPositionIndex(4, 3)));
        assertEquals("end index (4) must not be greater than size (3)", msg(oob, () -> HelperUtils.checkPositionIndexes(0, 4, 3)));
        assertEquals("end index (1) must not be less than start index (2)", msg(oob, () -> HelperUtils.checkPositionIndexes(2, 1, 3)));
        assertEquals("negative size: -1", msg(iae, () -> HelperUtils.checkElementIndex(0, -1)));
        assertEquals("negative size: -1", msg(iae, () -> HelperUtils.checkPositionIndex(0, -1)));
        assertEquals("negative size: -1", msg(iae, () -> HelperUtils.checkPositionIndexes(0, 0, -1)));
        // Each %s takes the next argument, extra arguments are appended in brackets, and
        // placeholders without an argument stay as written.
        assertEquals("a 1 b [2]", HelperUtils.formatMessage("a %s b", 1, 2));
        assertEquals("1 %s", HelperUtils.formatMessage("%s %s", 1));
        // Token 9 is named "new", and token 19 gives "Unknown".
        assertEquals("new", HelperUtils.tokenName(9));
        assertEquals("Unknown", HelperUtils.tokenName(19));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void numbers() {
        // At xhdpi, density 2, 10 dp becomes 20 px.
        assertEquals(20, HelperUtils.dpToPx(RuntimeEnvironment.getApplication(), 10));
        // The exact 0.33 shows the quotient is kept to two decimals. Dividing by zero throws
        // instead of returning infinity, and a blank string parses as zero.
        assertEquals(0.33, HelperUtils.divideAsDouble(1, 3), 0);
        assertThrows(ArithmeticException.class, () -> HelperUtils.divideAsDouble(1, 0));
        assertEquals(BigDecimal.ZERO, HelperUtils.parseBigDecimal(" "));
        // Where the period groups digits, Float.toString's "0.25" is still a quarter
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(0.25, HelperUtils.divideAsDouble(0.25f, 1), 0);
            assertEquals(new BigDecimal("0.25"), HelperUtils.toBigDecimal(0.25f));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void namedThreadAndEventFilter() throws Exception {
        BlockingQueue<String> names = new ArrayBlockingQueue<>(1);
        // The runnable sees the given name as its thread's name. The queue hands that name back to
        // the test thread, which waits at most five seconds.
        HelperUtils.startNamedThread("worker", () -> names.add(Thread.currentThread().getName()));
        assertEquals("worker", names.poll(5, TimeUnit.SECONDS));
        // The filter accepts a null directory and decides by file name: events.log passes and
        // log.event does not.
        assertTrue(new EventFileFilter().accept(null, "events.log"));
        assertFalse(new EventFileFilter().accept(null, "log.event"));
    }
}
