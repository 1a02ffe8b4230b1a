/*
 * Multi-purpose adapter whose behaviour rests on one untyped target object, chosen by the
 * constructor that built it. Each interface method casts target to the type it expects, such as a
 * ContentInfo.Builder, a ContentProviderClient, a MenuPresenter or a TaskDispatcher, and then
 * reads it or delegates to it. A method is therefore usable only on an instance whose constructor
 * supplied the matching type; calling another throws ClassCastException, or NullPointerException
 * when target is null. Several callbacks, such as the page-listener and node methods, do nothing
 * and return null or false.
 */
package app.update;

import app.dispatch3.CompositeProvider;
import app.dispatch3.DependentProvider;
import app.dispatch3.TaskDispatcher;

import app.functions.PayloadTransformer;

import app.render.CanvasHolder;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.GestureDetector;
import android.view.View;

import androidx.profileinstaller.ProfileInstallReceiver;

import app.runtime.TransportFactoryImpl;

import com.google.android.gms.common.internal.G_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

import app.sessions.SessionEvent;

import app.commands.CommandResult;
import app.commands.LoadLargeViewsContinuation;

import java.io.Serializable;
import java.util.ArrayList;

import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.menu.SubMenuModel;

import app.pager.PagerView;

import app.widget.MenuPresenter;
import app.widget.ViewCommand;
import app.widget.WidgetCallback;

import org.json.JSONArray;

import app.accessibility.LegacyNodeProvider;
import app.accessibility.ModernNodeProvider;
import app.accessibility.NodeInfo;
import app.accessibility.NodeProviderHost;

import app.animation.AnimationSpec;
import app.animation.AnimationVector;
import app.animation.FloatAnimationSpec;
import app.animation.PinSessionState;
import app.animation.SpecProvider;

import app.callbacks.ResultCallback;
import app.compat.ContentInfoHelper;
import app.content.ContentBuilder;
import app.content.ContentPayload;
import app.errors.ClientException;
import app.inject.LazyProvider;
import app.internal.CachingProvider;
import app.internal.InstanceProvider;
import app.modules.ContextProvider;
import app.pages.PageListener;
import app.provider.ProviderClient;
import app.setup.SetupModule;
import app.sources.ValueSource;
import app.transport.Encoding;
import app.transport.Event;
import app.transport.Priority;

public class SessionAdapter
        implements InstanceProvider,
        ValueSource,
        NodeProviderHost,
        PageListener,
        MenuCallback,
        ViewCommand,
        WidgetCallback,
        ProviderClient,
        ContentBuilder,
        LoadLargeViewsContinuation,
        Continuation,
        PinSessionState,
        SpecProvider {
    /**
     * Set by the constructors, or by assignment since it is public; the no-arg constructor leaves
     * it null, which close and query accept as "no client".
     */
    public Object target;

    public SessionAdapter(Object target) {
        this.target = target;
    }

    /**
     * Needs target to be a LazyProvider that yields a TransportFactoryImpl. It asks for the
     * "FIREBASE_APPQUALITY_SESSION" transport with JSON encoding and a PayloadTransformer over
     * this adapter, then schedules the event at default priority with a ResultCallback.
     */
    public void sendSessionEvent(SessionEvent sessionEvent) {
        ((TransportFactoryImpl) ((LazyProvider) this.target).get())
                .getTransport(
                        "FIREBASE_APPQUALITY_SESSION",
                        new Encoding("json"),
                        new PayloadTransformer(this, 15))
                .schedule(
                        new Event(sessionEvent, Priority.DEFAULT),
                        new ResultCallback(5));
    }

    public boolean performAction(int first, int second, Bundle bundle) {
        return false;
    }

    /**
     * Target must be a ProfileInstallReceiver, which receives the code unchanged.
     */
    public void onResult(int code, Serializable data) {
        // Codes 6, 7 and 8 carry a Throwable as their data.
        if (code == 6 || code == 7 || code == 8) {
            // For codes 6 to 8 the data must be null or a Throwable, otherwise this cast throws
            // ClassCastException before the code is recorded.
            Throwable error = (Throwable) data;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    /**
     * Pure delegation to the TaskDispatcher target, as are computeMaxDelay, interpolateCurrent and
     * interpolateValues.
     */
    @Override
    public AnimationVector blend(AnimationVector start, AnimationVector end, AnimationVector velocity) {
        return ((TaskDispatcher) this.target).blend(start, end, velocity);
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean closeAll) {
        // Closing a submenu first closes the root of its parent menu, passing false, before the
        // presenter's callback is told.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parent.getRoot().close(false);
        }
        MenuCallback callback = ((MenuPresenter) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, closeAll);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        MenuPresenter presenter = (MenuPresenter) this.target;
        MenuModel presenterMenu = presenter.menu;
        // The presenter's own menu is never reported as a submenu being opened.
        if (menu == presenterMenu) {
            return false;
        }
        ((SubMenuModel) menu).item.getClass();
        // The two getClass calls throw NullPointerException if the submenu item or the presenter
        // is null; a menu that is not a SubMenuModel fails the cast.
        presenter.getClass();
        MenuCallback callback = presenter.callback;
        // True only when a callback is set and it accepts the submenu.
        return callback != null && callback.onOpenSubMenu(menu);
    }

    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        // A null client makes close a no-op.
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public boolean isActive() {
        ((TaskDispatcher) this.target).getClass();
        // Always reports inactive, but still throws if target is not a TaskDispatcher or is null.
        return false;
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public Object getValue() {
        // Meaningful only after the kind 13 constructor, which stores an empty JSONArray.
        return (JSONArray) this.target;
    }

    @Override
    public long computeMaxDelay(AnimationVector start, AnimationVector end, AnimationVector velocity) {
        return ((TaskDispatcher) this.target).computeMaxDelay(start, end, velocity);
    }

    public NodeInfo createSessionConfig(int id) {
        return null;
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onSelected(int position) {
    }

    public NodeInfo getSessionConfig(int id) {
        return null;
    }

    /**
     * Tri-state result: null when the key is absent, so "not set" differs from false. A bundle
     * holding firebase_sessions_enabled=false returns Boolean.FALSE; an empty bundle returns null.
     */
    public Boolean getSessionSettingEnabled() {
        Bundle bundle = (Bundle) this.target;
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override
    public Object get() {
        // Target is a ContextProvider whose value field holds a Context.
        String packageName = ((Context) ((ContextProvider) this.target).value).getPackageName();
        if (packageName == null) {
            // Null must not escape as the provided value, so it is turned into an exception here.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void onScrolled(int position, float offset) {
    }

    @Override
    public boolean isJsonArray(Object obj) {
        return obj instanceof JSONArray;
    }

    @Override
    public AnimationVector interpolateCurrent(long time, AnimationVector start, AnimationVector end, AnimationVector velocity) {
        return ((TaskDispatcher) this.target).interpolateCurrent(time, start, end, velocity);
    }

    @Override
    public ContentPayload build() {
        // Finishes the platform ContentInfo and wraps it in a CanvasHolder inside a
        // ContentPayload.
        return new ContentPayload(new CanvasHolder(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, flags);
    }

    /**
     * Returns null both when no client is held and when the remote call fails, so callers cannot
     * tell the two apart.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The selection is fixed to "query = ?", so selectionArgs should carry exactly the one
            // value bound to that placeholder; sort order and cancellation signal are null.
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            return null;
        }
    }

    @Override
    public CommandResult execute(String name, ArrayList args) {
        return ((LoadLargeViewsContinuation) this.target).execute(name, args);
    }

    public void onSessionEvent(int id, NodeInfo nodeInfo, String key, Bundle bundle) {
    }

    @Override
    public void onViewAction(View view) {
        // The target index comes from the view argument, but the move is applied to the
        // dispatcher's quaternary pager. If the current item is 3, this asks for item 2 with
        // smooth scrolling.
        int previous = ((PagerView) view).getCurrentItem() - 1;
        PagerView pager = (PagerView) ((TaskDispatcher) this.target).quaternary;
        // Programmatic paging is skipped while user input is disabled on the pager.
        if (pager.userInputEnabled) {
            pager.moveToItem(previous, true);
        }
    }

    @Override
    public CommandResult evaluate(String name, ArrayList args) {
        return ((LoadLargeViewsContinuation) this.target).evaluate(name, args);
    }

    @Override
    public AnimationVector interpolateValues(long time, AnimationVector start, AnimationVector end, AnimationVector velocity) {
        return ((TaskDispatcher) this.target).interpolateValues(time, start, end, velocity);
    }

    @Override
    public Object then(Task task) {
        // On success the resolved RecaptchaTasksClient runs the RecaptchaAction held in target,
        // and its task becomes the continuation's result.
        if (task.isSuccessful()) {
            return ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) this.target);
        }
        Exception exception = task.getException();
        G_2.h(exception);
        // A ClientException failure is turned into a completed task with an empty string instead
        // of an error; any other exception becomes a failed task.
        if (exception instanceof ClientException) {
            if (Log.isLoggable("RecaptchaHandler", 4)) {
                exception.getMessage();
            }
            return Tasks.forResult("");
        }
        return Tasks.forException(exception);
    }

    @Override
    public Object resolve() {
        return ((SetupModule) this.target).value;
    }

    public SessionAdapter(Context context, GestureDetector.SimpleOnGestureListener simpleOnGestureListener, Handler handler) {
        // Target becomes a GestureDetector that reports to the given listener on the given
        // handler.
        this.target = new GestureDetector(context, simpleOnGestureListener, handler);
    }

    public SessionAdapter(SetupModule setupModule) {
        // An inner adapter holds the module, so ModuleProvider and the other providers can reach
        // it through resolve.
        SessionAdapter moduleAdapter = new SessionAdapter((Object) setupModule);
        InstanceProvider first = CachingProvider.of(new ModuleProvider(moduleAdapter, 1));
        // The dependent provider is built from the first one, so the first must exist before it;
        // each stage is wrapped by CachingProvider.of.
        InstanceProvider dependent = CachingProvider.of(new DependentProvider(moduleAdapter, first));
        InstanceProvider second = CachingProvider.of(new ModuleProvider(moduleAdapter, 0));
        InstanceProvider combined = CachingProvider.of(new CompositeProvider(dependent, second, moduleAdapter, 23));
        // Target is the wrapped CanvasHolder over the combined provider, not the module itself.
        this.target = CachingProvider.of(new CanvasHolder(combined, 2));
    }

    public SessionAdapter() {
    }

    public SessionAdapter(ClipData clipData, int source) {
        // Target becomes a ContentInfo builder used by setExtras, setLinkUri, setFlags and build.
        this.target = ContentInfoHelper.createBuilder(clipData, source);
    }

    public SessionAdapter(int kind) {
        // Kind 13 gives an empty JSONArray, 23 a node provider that receives this adapter, and any
        // other value a SparseArray with initial capacity 10, so kind 5 gives a SparseArray.
        switch (kind) {
            case 13:
                this.target = new JSONArray();
                return;
            case 23:
                // The provider implementation depends on the running API level.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new ModernNodeProvider(this);
                    return;
                } else {
                    this.target = new LegacyNodeProvider(this);
                    return;
                }
            default:
                this.target = new SparseArray(10);
                return;
        }
    }

    @Override
    public AnimationSpec get(int index) {
        // Ignores the index and returns the single FloatAnimationSpec target for every index.
        return (FloatAnimationSpec) this.target;
    }
}
