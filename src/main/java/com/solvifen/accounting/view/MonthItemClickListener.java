/*
 * Receives the year shown in the month picker and the month selected there when confirm is
 * pressed.
 */
package com.solvifen.accounting.view;

public interface MonthItemClickListener {
    void monthItemClick(int year, int month);
}
