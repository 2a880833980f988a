/*
 * Holds four nullable totals, expense and income, each split into bill and cash. It exposes them
 * through plain getters and setters with no arithmetic or checks.
 */
package com.solvifen.accounting.fragment;

/**
 * 金额汇总
 */
class AmountSummary {
    /**
     * Boxed Doubles start as null and stay null until the matching setter is called.
     */
    private Double billExpense;
    private Double cashExpense;
    private Double cashIncome;
    private Double billIncome;

    /**
     * The constructor is private, so instances can only be created from inside this class.
     */
    private AmountSummary() {}

    public Double getBillExpense() {
        return billExpense;
    }

    public Double getBillIncome() {
        return billIncome;
    }

    public Double getCashExpense() {
        return cashExpense;
    }

    public Double getCashIncome() {
        return cashIncome;
    }

    public void setBillExpense(Double billExpense) {
        this.billExpense = billExpense;
    }

    public void setBillIncome(Double billIncome) {
        this.billIncome = billIncome;
    }

    public void setCashExpense(Double cashExpense) {
        this.cashExpense = cashExpense;
    }

    public void setCashIncome(Double cashIncome) {
        this.cashIncome = cashIncome;
    }
}
