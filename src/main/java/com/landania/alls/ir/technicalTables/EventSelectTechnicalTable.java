package com.landania.alls.ir.technicalTables;

/**
 * Posted on EventBus when a row of the technical tables list is tapped.
 */
public class EventSelectTechnicalTable {

    private final TechnicalTable technicalTable;

    public EventSelectTechnicalTable(TechnicalTable technicalTable) {
        this.technicalTable = technicalTable;
    }

    public TechnicalTable getTechnicalTable() {
        return technicalTable;
    }
}
