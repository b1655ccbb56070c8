package ads.core;

public final class SharedInstances
{
    /**
     * One instance is created at class initialization and shared by every reader.
     */
    public static final SharedState sharedInstance;
    
    static {
        sharedInstance = new SharedState();
    }
}
