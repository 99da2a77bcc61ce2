// Stand-in for the app shell's contract library: the base fragment of an MVP screen.
package com.xingheng.contract.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.xingheng.contract.AppComponent;

/**
 * Gets its presenter before the view exists and tells it when the view is created and destroyed.
 */
public abstract class BaseViewFragment extends Fragment {
    private BaseFragmentPresenter presenter;

    protected abstract BaseFragmentPresenter onCreatePresenter(@NonNull AppComponent appComponent);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (presenter == null) {
            presenter = onCreatePresenter(AppComponent.obtain(context));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewCreated();
    }

    @Override
    public void onDestroyView() {
        presenter.onBeforeViewDestroy();
        super.onDestroyView();
    }
}
