/*
 * Implements many unrelated single-method interfaces and branches on the kind fixed at
 * construction. This lets one small object serve as a type checker, gamma curve, executor
 * provider, token continuation or no-op listener. Methods that ignore kind act as identity or
 * no-op.
 */
package app.preload;

import com.google.android.gms.common.internal.G_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.yandex.mobile.ads.common.InitializationListener;

import app.animation.FloatEasing;
import app.color.TransferFunction;
import app.components.InstanceFactory;
import app.components.LazyInstance;
import app.executors.SharedUiExecutor;
import app.inject.ProviderHandler;
import app.inject.ValueProvider;
import app.json.TypeChecker;
import app.storage.DependencyContainer;
import app.token.AppToken;
import app.token.TokenResponse;
import app.ui.compose.AppUtils;

import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

// One class serving several single-method callbacks; kind selects the behaviour.
public final class DispatchHandler implements ResultCallback, Handlers, TypeChecker, TransferFunction, SuccessContinuation, FloatEasing, ProviderHandler, InstanceFactory, InitializationListener {
    public final int kind;

    public DispatchHandler(int kind) {
        this.kind = kind;
    }

    private final void consumeResult(ValueProvider provider) {
    }

    @Override // app.animation.FloatEasing
    public float transformFloat(float f) {
        return f;
    }

    /**
     * Every kind except 3 casts to String, so a non-String argument throws ClassCastException.
     * Kind 2 and the default reject the empty string; kinds 3 and 4 accept anything.
     */
    @Override // app.json.TypeChecker
    public boolean matchesType(Object obj) {
        switch (this.kind) {
            case 2:
                return !((String) obj).isEmpty();
            case 3:
                return true;
            case 4:
                String value = (String) obj;
                return true;
            default:
                return ((String) obj).length() > 0;
        }
    }

    /**
     * Kind 13 accepts any provider. Every other kind reads provider.get() and then throws
     * ClassCastException.
     */
    @Override // app.inject.ProviderHandler
    public void checkResult(ValueProvider provider) {
        switch (this.kind) {
            case 13:
                return;
            default:
                provider.get().getClass();
                throw new ClassCastException();
        }
    }

    @Override // com.yandex.mobile.ads.common.InitializationListener
    public void onInitializationCompleted() {
    }

    @Override // app.preload.ResultCallback
    public void onResult(boolean z) {
    }

    /**
     * Both curves take the absolute value and restore the sign with copySign, so -x maps to minus
     * the result for x. Other kinds return the input unchanged.
     */
    @Override // app.color.TransferFunction
    public double applyGamma(double d) {
        switch (this.kind) {
            case 6: {
                // linear to sRGB-encoded
                double abs = d < 0.0d ? -d : d;
                double divisor;
                // Example: 0.5 is above the threshold, so (0.5^(1/2.4) - 0.0521) / 0.9479 is about
                // 0.735. Below it the value is only scaled, so 0.001 becomes about 0.0129.
                if (abs >= 0.0031308049535603718d) {
                    abs = Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d;
                    divisor = 0.9478672985781991d;
                } else {
                    divisor = 0.07739938080495357d;
                }
                return Math.copySign(abs / divisor, d);
            }
            case 7: {
                // sRGB-encoded to linear
                double abs = d < 0.0d ? -d : d;
                // Example: 0.5 gives (0.9479 * 0.5 + 0.0521)^2.4, about 0.214; 0.04 is below
                // 0.04045 and becomes about 0.0031.
                return Math.copySign(abs >= 0.04045d ? Math.pow(0.9478672985781991d * abs + 0.05213270142180095d, 2.4d)
                        : abs * 0.07739938080495357d, d);
            }
            default:
                return d;
        }
    }

    /**
     * Kinds 14, 15 and 16 read ExecutorsRegistrar fields a, c and b and cast the result to
     * ScheduledExecutorService. Other kinds return SharedUiExecutor.INSTANCE.
     */
    @Override // app.components.InstanceFactory
    public Object provideExecutor(DependencyContainer container) {
        switch (this.kind) {
            case 14:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 15:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 16:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                LazyInstance lazyExecutor = ExecutorsRegistrar.a;
                return SharedUiExecutor.INSTANCE;
        }
    }

    /**
     * Returns an already completed Task holding an AppToken stamped with the current time. The
     * lifetime comes from timeToLive with every "s" removed, seconds to milliseconds, so "3600s"
     * gives 3600000. If that text does not parse, the lifetime is the JWT exp claim minus iat,
     * times 1000, so iat 100 and exp 3700 also give 3600000.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        TokenResponse response = (TokenResponse) obj;
        G_2.h(response);
        long durationMillis;
        try {
            String ttl = response.timeToLive.replace("s", "");
            durationMillis = (long) (Double.parseDouble(ttl) * 1000.0d);
        } catch (NumberFormatException unused) {
            Map claims = AppUtils.parseJwtClaims(response.token);
            long issuedAt = AppToken.readLongClaim("iat", claims);
            durationMillis = 1000L * (AppToken.readLongClaim("exp", claims) - issuedAt);
        }
        return Tasks.forResult(new AppToken(response.token, durationMillis, System.currentTimeMillis()));
    }
}
