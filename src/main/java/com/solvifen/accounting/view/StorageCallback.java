/*
 * Receives the position and item picked in the activity-type grid.
 */
package com.solvifen.accounting.view;

import com.solvifen.accounting.model.ActivityItem;

public interface StorageCallback {
	public void storageCallback(int position,ActivityItem activityItem);
}
