/*
 * Streams live step deltas from Google Fit sensors to one caller-supplied callback. Starting first
 * unregisters the shared data point listener, stores the new callback, then asynchronously finds
 * step-delta data sources and attaches the listener to the first match. Every incoming data point
 * goes through the one listener object to whichever callback is stored at that moment, so a later
 * start replaces the earlier caller. Stopping builds a key from that same listener object.
 */
package im.toss.dream.fitness.steps

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.internal.ListenerHolders
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.SensorsClient
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataSourcesRequest
import com.google.android.gms.fitness.request.OnDataPointListener
import com.google.android.gms.fitness.request.SensorRequest
import java.util.concurrent.TimeUnit

internal object StepSensorManager {
  /**
   * One listener instance is reused so the stop call can build a key that refers to it.
   */
  private val dataPointListener: OnDataPointListener = OnDataPointListener(::dispatchDataPoint)

  private fun dispatchDataPoint(dataPoint: DataPoint) {
    // The callback runs once per field of the point's data type, each value read as an Int.
    dataPoint.dataType.fields
        .forEach { field ->
          val value = dataPoint.getValue(field)
          stepCallback(value.asInt())
        }
  }

  private val dataSourcesRequest: DataSourcesRequest = DataSourcesRequest.Builder()
      .setDataTypes(DataType.TYPE_STEP_COUNT_DELTA)
      .setDataSourceTypes(1)
      .build()

  /**
   * Replaced on each start and never reset by stop, so the last callback stays stored.
   */
  private var stepCallback: (Int) -> Unit = NoOpIntegerCallback

  private fun registerStepListener(
      client: SensorsClient, dataSources: List<DataSource>
  ) {
    // If no source carries step deltas, nothing is registered and no error is reported.
    dataSources.firstOrNull { it.dataType == DataType.TYPE_STEP_COUNT_DELTA }
        ?.let { dataSource ->
          client.add(
              SensorRequest.Builder()
                  .setDataSource(dataSource)
                  .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                  .setSamplingRate(10, TimeUnit.SECONDS)
                  .build(), dataPointListener
          ).addOnCompleteListener(NoOpCompleteListener)
        }
  }

  fun startStepUpdates(
      context: Context,
      callback: (Int) -> Unit,
      throwable: (Throwable) -> Unit
  ) {
    val appContext = context.applicationContext
    // Unregistering first keeps a repeated start from leaving the listener attached twice.
    stopStepUpdates(appContext)
    // Set before the lookup finishes, so points arriving afterwards already use the new callback.
    stepCallback = IntegerCallbackAdapter(callback)
    val googleSigninAccount = GoogleSignIn.getLastSignedInAccount(context)
    // With no signed-in account nothing is started and the error callback is not called.
    googleSigninAccount?.let { account ->
      val client = Fitness.getSensorsClient(context, account)
      val dataTypeTask = client.findDataSources(dataSourcesRequest)
      dataTypeTask.addOnSuccessListener { registerStepListener(client, it) }
      dataTypeTask.addOnFailureListener(ThrowableFailureListener(throwable))
    }
  }

  fun stopStepUpdates(context: Context) {
    val googleSigninAccount=GoogleSignIn.getLastSignedInAccount(context)
    googleSigninAccount?.let {
      Fitness.getSensorsClient(context, it)
          .doUnregisterEventListener(
              ListenerHolders.createListenerKey(
                  dataPointListener, OnDataPointListener::class.java.simpleName
              )
          )
    }
  }
}
