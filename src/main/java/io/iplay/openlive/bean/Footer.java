/*
 * Observable row model. Each setter stores its value and raises its property id, so a bound footer
 * view refreshes without the adapter being notified. itemType hands the footer to the type
 * factory, whose overload for Footer decides the view type.
 */
package io.iplay.openlive.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import io.iplay.openlive.presenter.PresentImpl;
import io.iplay.openlive.presenter.TypeFactoryImpl;

/**
 * The last row of a paged list. footId 0 shows the row with a progress bar, 3 hides the row, any
 * other value shows msg alone. 2 and 5 are the property ids FooterItemBinding listens to.
 */
public class Footer extends BaseObservable implements PresentImpl {
    /**
     * Starts at 0, so a new footer shows the progress bar until set otherwise.
     */
    private int footId;
    private String msg;

    @Bindable
    public int getFootId() {
        return footId;
    }

    public void setFootId(int footId) {
        this.footId = footId;
        // These ids must match the binding's, or the view stays stale.
        notifyPropertyChanged(2);
    }

    @Bindable
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
        notifyPropertyChanged(5);
    }

    @Override
    public int itemType(TypeFactoryImpl typeFactory) {
        return typeFactory.type(this);
    }
}
