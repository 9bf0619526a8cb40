// Stand-in for RxLife's converter: ties an Observable to a LifecycleOwner (results on the main thread,
// disposed at ON_DESTROY).
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public class RxLife {

    /** For Observable.to(...): the result subscribes with subscribe(observer). */
    public static <T> ObservableConverter<T, LifeObservable<T>> toMain(LifecycleOwner owner) {
        return upstream -> new LifeObservable<>(upstream, owner);
    }
}
