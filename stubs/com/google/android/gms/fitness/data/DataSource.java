// Stand-in for play-services-fitness (Google Fit is done by the Play services app and Google's servers,
// which can't run here; see Fitness.java): where data of a type comes from (here the
// platform step-counter sensor).
package com.google.android.gms.fitness.data;

public final class DataSource {
    private final DataType dataType;

    public DataSource(DataType dataType) {
        this.dataType = dataType;
    }

    public DataType getDataType() {
        return dataType;
    }
}
