/*
 * Independent methods with no fields and no calls between them. Five static run methods and the
 * reportClock methods print results of StringDecoder.decode. The throwWrapped methods throw a
 * RuntimeException whose cause is a checked Exception built in the same method. The
 * createTimestamp methods return a new Date for the moment of the call, and the spin methods loop
 * ten times with an empty body. spinF has the same name as a method in TimeProbe, but the two are
 * separate members of different classes.
 */
package unnamed;

public class TimestampProbe {
    public static void runPsi(String[] args){
        // Prints one line to standard output and returns; as a static method it can run without
        // creating a TimestampProbe.
        System.out.println(StringDecoder.decode(""));
    }public static void runChi(String[] args){
        System.out.println(StringDecoder.decode(""));
    }public static void runPhi(String[] args){
        System.out.println(StringDecoder.decode(""));
    }public static void runOmega(String[] args){
        System.out.println(StringDecoder.decode(""));
    }public static void runSigma(String[] args){
        System.out.println(StringDecoder.decode(""));
    }public void throwWrappedEleven(){
        // Throwing and catching here keeps the checked type inside the method, so the signature
        // declares nothing.
        try{
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e){
            // Passing e as the cause keeps its message and stack trace reachable through
            // getCause().
            throw new RuntimeException(e);
        }
    }public void reportClockTen(){
        // The start time is fixed here, while every comparison below takes its own new reading.
        final long start=System.currentTimeMillis();
        // A later reading below start happens only if the system clock moves backwards between the
        // two calls.
        if(System.currentTimeMillis() < start){
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == start){
            // This equality uses a second fresh reading, so it can fail even when the first
            // reading matched start.
            System.out.println(StringDecoder.decode(""));
        }
        else{
            // For example, start 2000, a first read of 2000 and a second read of 2001 end here.
            System.out.println(StringDecoder.decode(""));
        }
    }public java.util.Date createTimestampTen(){
        // Returns a distinct Date on every call, so two results are never the same object, though
        // they can hold the same millisecond.
        return new java.util.Date();
    }public java.util.Date createTimestampEleven(){
        return new java.util.Date();
    }public java.util.Date createTimestampTwelve(){
        return new java.util.Date();
    }public void reportClockEleven(){
        final long start=System.currentTimeMillis();
        // Exactly one of the three branches prints per call, just as in reportClockTen.
        if(System.currentTimeMillis() < start){
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == start){
            System.out.println(StringDecoder.decode(""));
        }
        else{
            System.out.println(StringDecoder.decode(""));
        }
    }public java.util.Date createTimestampThirteen(){
        return new java.util.Date();
    }public void reportClockTwelve(){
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
    }public void throwWrappedTwelve(){
        try{
            // The new Exception takes its stack trace from this method at the moment of the call.
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }public java.util.Date createTimestampFourteen(){
        // No value is cached; the time comes from the clock when the Date is constructed.
        return new java.util.Date();
    }public java.util.Date createTimestampFifteen(){
        return new java.util.Date();
    }public void reportClockThirteen(){
        final long start=System.currentTimeMillis();
        // start lives only for this call, so calls made one after another do not affect each
        // other.
        if(System.currentTimeMillis() < start){
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == start){
            System.out.println(StringDecoder.decode(""));
        }
        else{
            System.out.println(StringDecoder.decode(""));
        }
    }public java.util.Date createTimestampSixteen(){
        return new java.util.Date();
    }public void throwWrappedThirteen(){
        try{
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }public void reportClockFourteen(){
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
    }public void throwWrappedFourteen(){
        try{
            // Callers catching RuntimeException receive the wrapper, not the Exception itself.
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }public java.util.Date createTimestampSeventeen(){
        return new java.util.Date();
    }public void throwWrappedFifteen(){
        try{
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }public void throwWrappedSixteen(){
        try{
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }public void throwWrappedSeventeen(){
        try{
            // Every call creates and discards its own Exception object before the wrapper is
            // thrown.
            throw new Exception(StringDecoder.decode(""));
        }
        catch(Exception e){
            throw new RuntimeException(e);
        }
    }public java.util.Date createTimestampEighteen(){
        return new java.util.Date();
    }public void reportClockFifteen(){
        final long start=System.currentTimeMillis();
        // Each reportClock call needs up to three clock readings after start, depending on which
        // branch is reached.
        if(System.currentTimeMillis() < start){
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == start){
            System.out.println(StringDecoder.decode(""));
        }
        else{
            System.out.println(StringDecoder.decode(""));
        }
    }public void reportClockSixteen(){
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
    }public void reportClockSeventeen(){
        final long start=System.currentTimeMillis();
        if(System.currentTimeMillis() < start){
            // If the clock stands still, the second reading equals start and the middle line
            // prints.
            System.out.println(StringDecoder.decode(""));
        }
        else if(System.currentTimeMillis() == start){
            System.out.println(StringDecoder.decode(""));
        }
        else{
            System.out.println(StringDecoder.decode(""));
        }
    }public void spinF(){
        // Ten passes with nothing in the loop body; no state outside the method changes.
        for (int i = 0; i < 10; i++) { }
    }public void spinG(){
        for (int i = 0; i < 10; i++) { }
    }public void spinH(){
        for (int i = 0; i < 10; i++) { }
    }public void spinI(){
        for (int i = 0; i < 10; i++) { }
    }public void spinJ(){
        for (int i = 0; i < 10; i++) { }
    }public void spinK(){
        for (int i = 0; i < 10; i++) { }
    }public void spinL(){
        for (int i = 0; i < 10; i++) { }
    }public void spinM(){
        for (int i = 0; i < 10; i++) { }
    }public void spinN(){
        for (int i = 0; i < 10; i++) { }
    }public void spinO(){
        for (int i = 0; i < 10; i++) { }
    }public void spinP(){
        // The last of the spin methods, with the same ten empty iterations as the rest.
        for (int i = 0; i < 10; i++) { }
    }
}
