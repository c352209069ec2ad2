/*
 * Shows a read-only list of scheduled events for one date, built from a JSON object passed in the
 * launching intent. onCreate parses that extra into a JsonObject and reads the date text, then
 * init converts each value of the object into a ScheduledEventsData and hands the resulting list
 * to the adapter. The schedule button finishes with RESULT_OK, and the close icon goes back with a
 * slide-out animation.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ActivityScheduledEventBinding
import com.renrovio.selldo.lead.adapter.ScheduledEventAdapter
import com.renrovio.selldo.model.leadModel.ScheduledEventsData
import com.google.gson.Gson
import com.google.gson.JsonObject

class ScheduledEventActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var dataBind: ActivityScheduledEventBinding
    private var scheduleEventObject: JsonObject? = null
    private lateinit var scheduledEventAdapter: ScheduledEventAdapter
    private var scheduleDate: String = ""
    private val scheduleEventList = ArrayList<ScheduledEventsData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_scheduled_event)

        // When the extra is missing, Gson returns null for null input, so scheduleEventObject
        // stays null and init builds an empty list.
        val data = intent?.getStringExtra("key_schedule_event")
        scheduleEventObject = Gson().fromJson(data, JsonObject::class.java)
        scheduleDate = intent?.getStringExtra("key_schedule_date") ?: ""
        init()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_schedule -> {
                // The result intent carries no data; the caller receives only the result code.
                setResult(RESULT_OK, Intent())
                finish()
            }

            R.id.image_close -> {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so the slide-out transition applies to the finishing activity.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_right)
    }

    private fun init() {
        dataBind.textDate.text = scheduleDate
        // Only the values are kept and the keys are discarded; for example, an object with two
        // keys whose values are event objects yields two list entries, in key-set order.
        scheduleEventObject?.keySet()?.toList()?.forEach {
            val eventArray = Gson().fromJson(scheduleEventObject?.get(it), ScheduledEventsData::class.java)
            scheduleEventList.add(eventArray)
        }

        dataBind.buttonSchedule.setOnClickListener(this)
        dataBind.imageClose.setOnClickListener(this)

        scheduledEventAdapter = ScheduledEventAdapter(
            this,
            scheduleEventList
        )
        dataBind.listScheduledEvents.layoutManager = LinearLayoutManager(this)
        dataBind.listScheduledEvents.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        dataBind.listScheduledEvents.adapter = scheduledEventAdapter
    }
}
