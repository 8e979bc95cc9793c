package com.landania.alls.ir.other;

/**
 * Posted on the default EventBus by Dialogs.showListDialog when a row of the list is picked. The
 * title is the row's shown text, the value the key at the same position, and the type tells the
 * subscriber which list the choice belongs to (null for the sellers' province list).
 */
public class EventSelectFromListView {

    public enum Type {
        // cable size and voltage drop
        LOAD, CONDUCTOR_MATERIAL, INSULATION, INSTALLATION, AMBIENT_TEMPERATURE, NO_OF_CORES,
        // cable selection
        MOGHAVEMAT_SARMA, MOGHAVEMAT_MOHIT, MOGHAVEMAT_KHORANDEGI, MOGHAVEMAT_SHOLE,
        GAZHAYE_KHATARNAK, HALOGEN_FREE,
        // VDE and telephone cable codes
        STANDARD, SHIELD, ARMOR, ROOKESH, HADIE_MOHAFEZ, NO_OF_STRINGS, SATHE_MAGHTA,
        CONDUCTOR_TYPE, VOLTAGE, CABLE_TYPE, POOSHESH, NO_OF_EXTRODS, GHOTRE_HADI, NOE_STREND,
        TARHE_STREND,
        // CENELEC cable code
        MATERIAL_COVERING, SHEAT_MATERIAL, TARKIBE_FASELEH, TARKIBE_KHAAS, ZARB, COND_SIZE
    }

    private int position;
    private String title;
    private String value;
    private Type type;

    public EventSelectFromListView(int position, String title, String value, Type type) {
        this.position = position;
        this.title = title;
        this.value = value;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public Type getType() {
        return type;
    }
}
