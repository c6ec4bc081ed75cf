/*
 * Shows the list of goals and routes taps from it to other screens. A GoalsViewModel scoped to
 * this fragment supplies two flows: one fills the RecyclerView through GoalsAdapter, and the other
 * shows or hides the hint layout. Both are collected only while the view is at least STARTED. The
 * row, add and premium taps share mLastClickTime, so one of them within a second of the last
 * accepted tap is ignored. Every resume logs a screen-view event to Firebase Analytics.
 */
package com.obdeVik.reach_it.ui.goals.list

import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.ui.PurchaseActivity
import com.obdeVik.reach_it.ui.common.CustomOrderDialogFragment
import com.obdeVik.reach_it.ui.goals.addedit.NewGoalBottomSheet
import com.obdeVik.reach_it.ui.goals.details.GoalDetailsActivity
import com.obdeVik.reach_it.ui.interfaces.ClickListener
import com.obdeVik.reach_it.utilities.StatusBarUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

private const val TAG = "GoalFragment"

class GoalFragment : Fragment() {

    private lateinit var adapter: GoalsAdapter
    /**
     * Holds the elapsedRealtime of the last accepted tap, in milliseconds. It starts at 0, so the
     * first tap passes.
     */
    private var mLastClickTime: Long = 0
    private lateinit var hintLayout :LinearLayout
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_goal, container, false)
        activity?.let { StatusBarUtil.updateStatusBar(it, R.color.background) }
        hintLayout = rootView.findViewById<LinearLayout>(R.id.hint_layout)
        // The Android factory can build view models that take the Application. Passing this
        // fragment to the provider ties the view model's lifetime to the fragment, not to the
        // activity.
        val viewModelFactory = AndroidViewModelFactory.getInstance(requireActivity().application)
        val goalsViewModel: GoalsViewModel = ViewModelProvider(this, viewModelFactory).get(GoalsViewModel::class.java)

        adapter = GoalsAdapter(context = requireContext(), listener = ClickListener { view, position ->
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                return@ClickListener

            mLastClickTime = SystemClock.elapsedRealtime()
            // The position is looked up in the adapter's current list to get the goal id that goes
            // to the details screen.
            val id = adapter.currentList.get(position).id
            val intent = Intent(context, GoalDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("GOAL_ID", id)
            intent.putExtras(bundle)
            startActivity(intent)
        })

         // The viewLifecycleOwner scope ends collection when the view is destroyed.
         // repeatOnLifecycle cancels both collectors on stop and restarts them on start.
         viewLifecycleOwner.lifecycleScope.launch {
             repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own coroutine, because collect suspends until cancelled and
                // would block the second collector.
                launch{
                    // The destructuring takes the first component of the UI state, which is the
                    // goal list.
                    goalsViewModel.goalsUiState.collect{ (goals) ->
                        adapter.submitList(goals)
                    }
                }
                 launch {
                     // collectLatest cancels any unfinished handler when a new value arrives, so
                     // only the latest visibility is applied.
                     goalsViewModel.isHintVisible.collectLatest { isHintVisible ->
                         hintLayout.visibility = if (isHintVisible) View.VISIBLE else View.GONE
                     }
                 }
            }
        }

        val rv: RecyclerView = rootView.findViewById(R.id.rv1)
        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rv.layoutManager = mLayoutManager
        rv.adapter = adapter

        val fb1: FloatingActionButton = rootView.findViewById(R.id.fb1)
        fb1.setOnClickListener(
            View.OnClickListener {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                    return@OnClickListener

                mLastClickTime = SystemClock.elapsedRealtime()

                val addGoalFragment = NewGoalBottomSheet()
                addGoalFragment.show(
                    requireActivity().supportFragmentManager,
                    "NewGoalBottomSheet"
                )
            }
        )

        val imageview: ImageView = rootView.findViewById(R.id.iv_reorder)
        imageview.setOnClickListener {
            // Unlike the other buttons, this one has no debounce. The dialog gets this fragment
            // and the adapter's current list.
            var dialogFragment =
                CustomOrderDialogFragment(
                    this,
                    adapter.getCurrentList()
                )
            dialogFragment.show(
                childFragmentManager, "ReorderDialogFragment"
            )
        }

        // The premium flag is read only once, when the view is created. A purchase made elsewhere
        // hides the button only after the view is created again.
        val prefs: SharedPreferences =
            requireContext().getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", MODE_PRIVATE)
        val premiumFlag: Boolean = prefs.getBoolean("premium_flag", false)

        var premiumMenuButton: ImageView = rootView.findViewById(R.id.iv_premium)

        if (premiumFlag) {
            premiumMenuButton.visibility = View.GONE
        }

        premiumMenuButton.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                return@setOnClickListener

            mLastClickTime = SystemClock.elapsedRealtime()
            var intent = Intent(activity, PurchaseActivity::class.java)
            startActivity(intent)
        }


        return rootView
    }

    /**
     * This runs on every resume, including the return from the details or purchase screen, so each
     * return is logged as a separate screen view.
     */
    override fun onResume() {
        super.onResume()

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "GoalFragmentScreen")
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "GoalFragment")
        FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
