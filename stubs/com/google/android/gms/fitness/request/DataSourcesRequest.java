// Stand-in for play-services-fitness (Google Fit is done by the Play services app and Google's servers,
// which can't run here; see Fitness.java): which data sources to look for: data types and
// source types (0 raw, 1 derived).
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.Arrays;
import java.util.List;

public final class DataSourcesRequest {
    public final List<DataType> dataTypes;

    private DataSourcesRequest(List<DataType> dataTypes) {
        this.dataTypes = dataTypes;
    }

    public static final class Builder {
        private List<DataType> dataTypes;

        public Builder setDataTypes(DataType... dataTypes) {
            this.dataTypes = Arrays.asList(dataTypes);
            return this;
        }

        /** The step counter's steps are derived data, so both source types find it. */
        public Builder setDataSourceTypes(int... sourceTypes) {
            return this;
        }

        public DataSourcesRequest build() {
            return new DataSourcesRequest(dataTypes);
        }
    }
}
