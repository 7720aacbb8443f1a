// Stand-in for Glide's Engine.DecodeJobFactory: the disk cache provider and the pool of jobs.
package factory;

public class PooledFactory {
    public Object source;
    public Object pool;
}
