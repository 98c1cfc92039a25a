/*
 * Row holder for the list footer: each setUp call hands the Footer model to the row's binding,
 * which displays it; the position is not used.
 */
package io.iplay.openlive.holder;

import android.view.View;

import io.iplay.openlive.bean.Footer;
import io.iplay.openlive.databinding.FooterItemBinding;
import io.iplay.openlive.ui.base.BaseRecyclerAdapter;
import io.iplay.openlive.ui.base.BaseRecyclerHolder;

public class FooterHolder extends BaseRecyclerHolder<Footer, FooterItemBinding> {
    public FooterHolder(View itemView, BaseRecyclerAdapter baseRecyclerAdapter) {
        super(itemView, baseRecyclerAdapter);
    }

    @Override
    public void setUp(Footer model, int position) {
        bindView.setFoot(model);
    }
}
