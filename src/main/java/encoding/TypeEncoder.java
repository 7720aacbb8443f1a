/*
 * Subtype of Encoder that declares no methods of its own.
 */
package encoding;

public interface TypeEncoder extends Encoder {
}
