// Bridge: kotlin.Lazy under a minified name.
package H2;

public interface g_2 extends kotlin.Lazy<Object> {
}
