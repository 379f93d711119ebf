package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout of getLayoutId(), binds its views and calls initData.
 * The back key goes to onBackPressedSupport().
 */
public abstract class SupportActivity extends Activity {

    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract Object newP();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        initData(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    /**
     * Pops the top of the fragment back stack. With an empty stack nothing happens.
     */
    public void pop() {
        getFragmentManager().popBackStack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
