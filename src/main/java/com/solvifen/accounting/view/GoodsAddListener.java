package com.solvifen.accounting.view;

import com.solvifen.accounting.model.StrictGoodsBO;

/**
 * The fragment passed to the popups implements this; the confirm handlers cast it without
 * checking.
 */
public interface GoodsAddListener
{
    void addGoods(StrictGoodsBO goods);
}
