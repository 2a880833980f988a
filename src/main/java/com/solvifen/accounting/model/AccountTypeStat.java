/*
 * Mutable holder for one account type's totals: a name, three int classification codes, and
 * expense, income and net amounts, each set and read independently.
 */
package com.solvifen.accounting.model;

public class AccountTypeStat {

    private String accountTypeName;
    private int typeDetail;

    private int typeProperty;
    private int basicType;

    /**
     * The three amounts are stored exactly as given, so net is only what setNet last stored; on a
     * fresh object, setIncome(100.0) and setExpense(40.0) alone leave net at 0.0, not 60.0.
     */
    private double expense;
    private double income;
    private double net;

    public String getAccountTypeName() {
        return accountTypeName;
    }

    public int getBasicType() {
        return basicType;
    }

    public double getExpense() {
        return expense;
    }

    public double getIncome() {
        return income;
    }

    public double getNet() {
        return net;
    }

    public int getTypeDetail() {
        return typeDetail;
    }

    public int getTypeProperty() {
        return typeProperty;
    }

    public void setAccountTypeName(String accountTypeName) {
        this.accountTypeName = accountTypeName;
    }

    public void setBasicType(int basicType) {
        this.basicType = basicType;
    }

    public void setExpense(double expense) {
        this.expense = expense;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public void setNet(double net) {
        this.net = net;
    }

    public void setTypeDetail(int typeDetail) {
        this.typeDetail = typeDetail;
    }

    public void setTypeProperty(int typeProperty) {
        this.typeProperty = typeProperty;
    }
}
