/*
 * Fragment base that, on every view creation, inflates initLayoutResID without attaching it to the
 * container, binds the views, emits CREATE_VIEW, then runs initView and initData. Each lifecycle
 * callback is mirrored into a BehaviorSubject so that RxLifecycle can end streams. Loading-dialog
 * calls go to the host when it is a BaseActivity and are dropped otherwise.
 */
package com.selderen.bestinterestvideo.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of every fragment: on each view creation it inflates the layout, binds the views, then runs
 * initView and initData. It is an RxLifecycle provider.
 */
public abstract class BaseFragment extends Fragment implements LifecycleProvider<FragmentEvent> {
    /**
     * BehaviorSubject replays the latest event, so a stream bound after RESUME still knows the
     * fragment's state.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private Unbinder unbinder;
    /** The host activity, set in onAttach. */
    protected Activity context;
    protected View rootView;

    protected abstract int initLayoutResID();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Takes getActivity() instead of the argument so the field is typed Activity. Nothing here
        // clears it after onDetach.
        this.context = getActivity();
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself, and
        // attaching here too would make that add fail.
        rootView = inflater.inflate(initLayoutResID(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Emitted before initView and initData, so bindToLifecycle used there ends the stream at
        // DESTROY_VIEW.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // Runs on each new view, for example when the fragment comes back from the back stack, so
        // initView and initData must cope with running again.
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Closing events go out before super so bound streams stop while the fragment is still
        // intact.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // Nulled after use because a second unbind would throw.
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @NonNull
    @Override
    public Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    /** Arguments handed over before the fragment is added or shown; merged into its arguments. */
    public void setCustomArguments(Bundle bundle) {
        // Merges into existing arguments and keeps their other keys. With no arguments and state
        // already saved, the bundle is dropped, because setArguments would throw at that point.
        if (getArguments() != null) {
            getArguments().putAll(bundle);
        } else if (!isStateSaved()) {
            setArguments(bundle);
        }
    }

    protected void showLoading() {
        // instanceof is false for a null activity, so a call after detach does nothing.
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showLoading();
    }

    protected void cancelLoading() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).cancelLoading();
    }
}
