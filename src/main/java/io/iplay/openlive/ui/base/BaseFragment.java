/*
 * Gives fragments the same frame as the activity base: onCreateView inflates f_base, inflates the
 * subclass layout from getLayoutRes into its childContent, and sends reload taps to reloadNet. The
 * fragment registers with the event bus in onCreate and unregisters in onDestroy, and each
 * EventMessage reaches the upData hook on the main thread.
 */
package io.iplay.openlive.ui.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.iplay.openlive.R;
import io.iplay.openlive.bean.EventMessage;
import io.iplay.openlive.databinding.FBaseBinding;
import io.iplay.openlive.utils.EventPush;
import io.iplay.openlive.view.NetStateView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<SV extends ViewDataBinding> extends Fragment {
    /**
     * Frame binding holding netstate and childContent; null until onCreateView, so the show
     * helpers need the view created first.
     */
    protected FBaseBinding fBaseBinding;
    protected SV bindView;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventPush.ins().register(this);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fBaseBinding= DataBindingUtil.inflate(inflater,R.layout.f_base,null,false);
        // Attaching to childContent adds the subclass root directly, so its layout params come
        // from that parent.
        bindView=DataBindingUtil.inflate(inflater,getLayoutRes(),fBaseBinding.childContent,true);
        fBaseBinding.netstate.setOnreloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadNet();
            }
        });
        return  fBaseBinding.getRoot();
    }

    protected  void showLoading(){fBaseBinding.netstate.setVisibility(View.VISIBLE);
        fBaseBinding.netstate.notifyDataChanged(NetStateView.State.loading);
    }
    protected  void showError(){fBaseBinding.netstate.setVisibility(View.VISIBLE);
        fBaseBinding.netstate.notifyDataChanged(NetStateView.State.error);
    }
    protected  void showEmpty(){fBaseBinding.netstate.setVisibility(View.VISIBLE);
        fBaseBinding.netstate.notifyDataChanged(NetStateView.State.empty);
    }
    protected  void goneNetStateView(){fBaseBinding.netstate.setVisibility(View.GONE);
    }
    /**
     * Default reload only shows loading; subclasses call super and then refetch.
     */
    protected void  reloadNet(){
        showLoading();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventPush.ins().unRegister(this);
    }

    /**
     * Must name the layout whose generated binding class is SV.
     */
    protected abstract int getLayoutRes();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage event){
        upData(event);
    }
    /**
     * No-op hook for bus messages; override to react to them.
     */
    protected void upData(EventMessage event){}
}
