/*
 * Reads a step value from a data set and hands it on. An empty set gives 0; otherwise only the
 * first data point counts.
 */
package im.toss.dream.fitness.steps

import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.tasks.OnSuccessListener

internal class StepCountSuccessListener(private val doOnSuccess: (Int) -> Unit): OnSuccessListener<DataSet> {
  override fun onSuccess(result: DataSet) {
    val stepCount = if (result.isEmpty) 0 else {
      result.dataPoints.first()
          .getValue(Field.FIELD_STEPS).asInt()
    }
    doOnSuccess(stepCount)
  }
}
