// Bridge: kotlin.Lazy as compiled code casts a holder's value to it (getValue), under an invented name.
package inject;

public interface LazyValue<T> extends kotlin.Lazy<T> {
}
