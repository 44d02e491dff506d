/*
 * Holds standalone helpers that print strings from StringDecoder.decode, compare clock readings,
 * create Date objects, throw wrapped exceptions and run empty loops. The class has no fields, and
 * no method calls another, so the methods share no state and can run in any order.
 */
package unnamed;

import java.util.Date;

public class DiagnosticProbe {
    /**
     * Ignores args and prints one string from StringDecoder.decode to standard output. The next
     * three print methods do the same, each with its own call.
     */
    public static void printFirstMessage(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSecondMessage(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printThirdMessage(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFourthMessage(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Reads the clock once into beforeMillis, then reads it again for each comparison. The
     * less-than test and the equality test may therefore see different readings. Exactly one of
     * the three branches prints.
     */
    public void verifyClockOrder1() {
        long beforeMillis = System.currentTimeMillis();
        // Taken only if the wall clock moved backwards between the two reads, which
        // currentTimeMillis allows because it is not monotonic.
        if (System.currentTimeMillis() < beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Returns a new Date holding the current time on each call. getCurrentDate2 through
     * getCurrentDate10 do the same.
     */
    public Date getCurrentDate1() {
        return new Date();
    }

    public Date getCurrentDate2() {
        return new Date();
    }

    /**
     * Same three-way comparison as verifyClockOrder1: one saved reading, a fresh read for each
     * test, and one printed line per call.
     */
    public void verifyClockOrder2() {
        long beforeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void verifyClockOrder3() {
        long beforeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void verifyClockOrder4() {
        long beforeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Always throws. The checked Exception built here is caught at once and rethrown inside an
     * unchecked RuntimeException, so callers need no throws clause and getCause returns the inner
     * exception. throwWrapped2 through throwWrapped10 follow the same pattern.
     */
    public void throwWrapped1() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped2() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate3() {
        return new Date();
    }

    /**
     * Same comparison again; verifyClockOrder6 through verifyClockOrder11 repeat it unchanged.
     */
    public void verifyClockOrder5() {
        long beforeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void verifyClockOrder6() {
        long beforeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date getCurrentDate4() {
        return new Date();
    }

    public Date getCurrentDate5() {
        return new Date();
    }

    public void throwWrapped3() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped4() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate6() {
        return new Date();
    }

    public void throwWrapped5() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A wall-clock adjustment between the two reads can send this call down the less-than branch,
     * as in every other verifyClockOrder method.
     */
    public void verifyClockOrder7() {
        long beforeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date getCurrentDate7() {
        return new Date();
    }

    public void throwWrapped6() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate8() {
        return new Date();
    }

    public void throwWrapped7() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate9() {
        return new Date();
    }

    public void throwWrapped8() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void verifyClockOrder8() {
        long beforeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date getCurrentDate10() {
        return new Date();
    }

    /**
     * The decoded string becomes the message of the inner exception, reachable through getCause on
     * the RuntimeException.
     */
    public void throwWrapped9() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void verifyClockOrder9() {
        long beforeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void verifyClockOrder10() {
        long beforeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void verifyClockOrder11() {
        long beforeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Callers must be ready for a RuntimeException on every call, since there is no path that
     * returns normally.
     */
    public void throwWrapped10() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body. It produces no result and no side effect.
     */
    public void spinEmptyLoop1() {
        for (int i = 0; i < 10; ++i) ;
    }

    public void spinEmptyLoop2() {
        for (int i = 0; i < 10; ++i) ;
    }

    public void spinEmptyLoop3() {
        for (int i = 0; i < 10; ++i) ;
    }

    public void spinEmptyLoop4() {
        for (int i = 0; i < 10; ++i) ;
    }

    /**
     * Same empty ten-step loop as spinEmptyLoop1 through spinEmptyLoop4.
     */
    public void spinEmptyLoop5() {
        for (int i = 0; i < 10; ++i) ;
    }
}
