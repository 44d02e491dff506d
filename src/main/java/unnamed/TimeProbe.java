/*
 * A set of independent methods that share no state and never call each other, so they can run in
 * any order. The static run methods and the reportClock methods print text from
 * StringDecoder.decode to standard output. The throwWrapped methods throw a RuntimeException that
 * wraps a checked Exception created in the same method. The createTimestamp methods return the
 * current time as a new Date, and the spin methods run an empty ten-step loop.
 */
package unnamed;

public class TimeProbe {
    /**
     * Writes the decoded text as one line through System.out.println; being static, it needs no
     * TimeProbe instance.
     */
    public static void runAlpha(String[] args){
        System.out.println(StringDecoder.decode(""));
    }public static void runBeta(String[] args){
        System.out.println(StringDecoder.decode(""));
    }public static void runGamma(String[] args){
        System.out.println(StringDecoder.decode(""));
    }public static void runDelta(String[] args){
        System.out.println(StringDecoder.decode(""));
    }public static void runEpsilon(String[] args){
        System.out.println(StringDecoder.decode(""));
    }public static void runZeta(String[] args){
        System.out.println(StringDecoder.decode(""));
    }public void throwWrappedFirst(){
        // The checked Exception is thrown and caught inside the same method, so the method needs
        // no throws clause and callers only ever see the unchecked wrapper.
        try{
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e){
            // The caught exception becomes the cause, so getCause() on what the caller catches
            // returns it with its decoded message.
            throw new RuntimeException(e);
        }
    }public void throwWrappedSecond(){
        try{
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }public java.util.Date createTimestampOne(){
        // Each call allocates a new mutable Date set to the current time in milliseconds, so a
        // caller can change its copy without affecting any other result.
        return new java.util.Date();
    }public void throwWrappedThird(){
        try{
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }public void reportClockOne(){
        // start is read once, but each branch test below reads the clock again, so the two tests
        // can see different times.
        final long start=System.currentTimeMillis();
        // Taken only if the clock now reads earlier than start, which System.currentTimeMillis
        // allows when the system time is set back.
        if(System.currentTimeMillis() < start){
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == start){
            // Reached when the second fresh read still equals start. For example, with start 1000,
            // a first read of 1000 and a second read of 1000 this prints; if the second read were
            // 1001, the else branch runs instead.
            System.out.println(StringDecoder.decode(""));
        }
        else{
            // Covers every later time, including the case where the first read equalled start but
            // the second had already moved on.
            System.out.println(StringDecoder.decode(""));
        }
    }public void reportClockTwo(){
        final long start=System.currentTimeMillis();
        // Same three-way comparison as reportClockOne, with a start local to this call, so exactly
        // one of the three lines prints.
        if(System.currentTimeMillis() < start){
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == start){
            System.out.println(StringDecoder.decode(""));
        }
        else{
            System.out.println(StringDecoder.decode(""));
        }
    }public java.util.Date createTimestampTwo(){
        return new java.util.Date();
    }public java.util.Date createTimestampThree(){
        return new java.util.Date();
    }public void throwWrappedFourth(){
        try{
            // Each call builds a fresh Exception, so its stack trace points into this method
            // rather than any shared place.
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }public void throwWrappedFifth(){
        try{
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }public void throwWrappedSixth(){
        try{
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }public void reportClockThree(){
        final long start=System.currentTimeMillis();
        // As in the other reportClock methods, only the less-than test uses the first fresh read;
        // the equality test makes its own.
        if(System.currentTimeMillis() < start){
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == start){
            System.out.println(StringDecoder.decode(""));
        }
        else{
            System.out.println(StringDecoder.decode(""));
        }
    }public void throwWrappedSeventh(){
        try{
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }public java.util.Date createTimestampFour(){
        // The Date reflects the moment of this call, since no field holds an earlier one.
        return new java.util.Date();
    }public void throwWrappedEighth(){
        try{
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }public void reportClockFour(){
        final long start=System.currentTimeMillis();
        // The branches are exclusive, so one call prints exactly one line.
        if(System.currentTimeMillis() < start){
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == start){
            System.out.println(StringDecoder.decode(""));
        }
        else{
            System.out.println(StringDecoder.decode(""));
        }
    }public java.util.Date createTimestampFive(){
        return new java.util.Date();
    }public java.util.Date createTimestampSix(){
        return new java.util.Date();
    }public void reportClockFive(){
        final long start=System.currentTimeMillis();
        if(System.currentTimeMillis() < start){
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == start){
            System.out.println(StringDecoder.decode(""));
        }
        else{
            System.out.println(StringDecoder.decode(""));
        }
    }public void throwWrappedNinth(){
        try{
            // The wrapper is unchecked, so any caller can invoke this method without a try block
            // or a throws clause of its own.
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }public void reportClockSix(){
        final long start=System.currentTimeMillis();
        if(System.currentTimeMillis() < start){
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == start){
            System.out.println(StringDecoder.decode(""));
        }
        else{
            System.out.println(StringDecoder.decode(""));
        }
    }public void reportClockSeven(){
        final long start=System.currentTimeMillis();
        if(System.currentTimeMillis() < start){
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == start){
            System.out.println(StringDecoder.decode(""));
        }
        else{
            System.out.println(StringDecoder.decode(""));
        }
    }public void throwWrappedTenth(){
        try{
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }public java.util.Date createTimestampSeven(){
        return new java.util.Date();
    }public void reportClockEight(){
        final long start=System.currentTimeMillis();
        // With start 500, reads of 499 print the first line, reads of 500 and 500 print the
        // second, and reads of 500 then 501 print the third.
        if(System.currentTimeMillis() < start){
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == start){
            System.out.println(StringDecoder.decode(""));
        }
        else{
            System.out.println(StringDecoder.decode(""));
        }
    }public void reportClockNine(){
        final long start=System.currentTimeMillis();
        if(System.currentTimeMillis() < start){
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == start){
            System.out.println(StringDecoder.decode(""));
        }
        else{
            System.out.println(StringDecoder.decode(""));
        }
    }public java.util.Date createTimestampEight(){
        return new java.util.Date();
    }public java.util.Date createTimestampNine(){
        return new java.util.Date();
    }public void spinA(){
        // Counts i from 0 to 9 with an empty body and then returns; it reads and writes no fields.
        for (int i = 0; i < 10; i++) { }
    }public void spinB(){
        for (int i = 0; i < 10; i++) { }
    }public void spinC(){
        for (int i = 0; i < 10; i++) { }
    }public void spinD(){
        for (int i = 0; i < 10; i++) { }
    }public void spinE(){
        for (int i = 0; i < 10; i++) { }
    }public void spinF(){
        // Same ten empty iterations; the counter is local and disappears when the loop ends.
        for (int i = 0; i < 10; i++) { }
    }
}
