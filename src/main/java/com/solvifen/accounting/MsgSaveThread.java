/*
 * Runs msg.save() once on its own thread for MsgHelper.saveMsg.
 */
package com.solvifen.accounting;

import com.solvifen.accounting.model.MsgBO;

final class MsgSaveThread extends Thread
{
	final MsgBO msg;

	MsgSaveThread(MsgBO msg)
	{
		this.msg = msg;
	}

	@Override
	public void run()
	{
		msg.save();
	}
}
