package com.solvifen.accounting.view;

import com.solvifen.accounting.model.StrictGoodsBO;

/**
 * Receives the goods after the edit is confirmed, with its net count and reference price already
 * updated.
 */
public interface GoodsEditListener
{
    public void editGood(StrictGoodsBO bo);
}
