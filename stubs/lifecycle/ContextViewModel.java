// Bridge: androidx.lifecycle's AndroidViewModel under an invented name, its application as a field.
package lifecycle;

import android.app.Application;

public abstract class ContextViewModel extends androidx.lifecycle.AndroidViewModel {
    public final Application application;

    public ContextViewModel(Application application) {
        super(application);
        this.application = application;
    }
}
