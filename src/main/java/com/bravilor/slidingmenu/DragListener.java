package com.bravilor.slidingmenu;

public interface DragListener {
	void onOpen();

	void onClose();

	/** offset runs from 0 (closed) to 1 (open). */
	void onDrag(float offset);
}
