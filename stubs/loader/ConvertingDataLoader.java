// Stand-in for a Glide model loader that converts its model before loading (ServiceBridge kind 16).
package loader;

public class ConvertingDataLoader implements DataLoader {
    public final Object converter;
    public final int kind;

    public ConvertingDataLoader(Object converter, int kind) {
        this.converter = converter;
        this.kind = kind;
    }
}
