/*
 * Base activity that has its dependencies injected before the parent's onCreate runs. It exposes
 * the injected dispatching injector through HasAndroidInjector.
 */
package unnamed;

import android.os.Bundle;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Инжектирующий бейс активити
 */
public abstract class InjectingActivity extends BaseActivity implements HasAndroidInjector {
    public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate so that androidInjector is populated before the parent's
        // setup runs.
        ApiHelper.inject(this);
        super.onCreate(savedInstanceState);
    }
}
