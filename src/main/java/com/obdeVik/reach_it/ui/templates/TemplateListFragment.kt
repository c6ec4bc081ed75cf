/*
 * Shows the goal templates for one category, chosen by the integer stored under CATEGORY_KEY in
 * the fragment's arguments. onCreateView inflates and binds the views, spaces the back button
 * below the status bar, builds the adapter with a row click handler, then calls showList. showList
 * reads the key and fills the adapter through one of eight per-category list builders. It also
 * applies that category's color, header and tagline. The key is kept in categoryKey so that a
 * tapped row can open TemplateDetailFragment with both the category key and the row position.
 */
package com.obdeVik.reach_it.ui.templates

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.templateresources.CareerResources
import com.obdeVik.reach_it.templateresources.EducationResources
import com.obdeVik.reach_it.templateresources.HealthResources
import com.obdeVik.reach_it.templateresources.RelationshipResources
import com.obdeVik.reach_it.templateresources.SelfDevelopmentResources
import com.obdeVik.reach_it.templateresources.SpiritualResources
import com.obdeVik.reach_it.templateresources.TravelResources
import com.obdeVik.reach_it.templateresources.WealthResources
import com.obdeVik.reach_it.ui.interfaces.ClickListener

/**
 * Screen for one template category, with a back button, a colored header and a vertical list of
 * templates.
 */
class TemplateListFragment : Fragment() {

    /**
     * Root container; it gets both the insets listener and the category background color.
     */
    private lateinit var templateBg: LinearLayout
    private lateinit var tvCategoryHeader : TextView
    private lateinit var tvDescription : TextView
    private lateinit var rlCategory : RelativeLayout
    private lateinit var ivCategory : ImageView
    /**
     * The hosting activity's window, captured in onCreateView so that setBackgroundColor can
     * recolor the status bar.
     */
    private lateinit var window : Window
    /**
     * Must exist before showList runs, because every list builder calls setModelList on it.
     */
    private lateinit var templateAdapter: TemplateAdapter
    /**
     * Stays 0 until showList reads the argument. It then keeps the raw value even when the else
     * branch falls back, so a key of 9 shows the health list but still passes 9 to the detail
     * sheet.
     */
    private var categoryKey : Int = 0

    companion object {
        const val TAG = "TemplateListFragment"
        /**
         * Holds the tapped row position; the category travels under the literal "CATEGORY_KEY",
         * which is used for both reading and writing.
         */
        private const val TEMPLATE_KEY = "TEMPLATE_KEY"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_template_list, container, false)

        window = requireActivity().window

        templateBg = rootView.findViewById(R.id.template_bg)

        val ivBackButton = rootView.findViewById<ImageView>(R.id.iv_template_back)

        // Handle status bar and navigation bar flushness
        ViewCompat.setOnApplyWindowInsetsListener(templateBg) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val layoutParams = ivBackButton.layoutParams as ViewGroup.MarginLayoutParams
            // Only the top margin depends on the insets, and the other three margins are forced to
            // 0. For example, a status bar inset of 63 px gives a top margin of 93 px.
            layoutParams.setMargins(0, systemBars.top + 30, 0, 0)
            ivBackButton.layoutParams = layoutParams
            // Returning CONSUMED stops these insets from being passed on to the children of
            // templateBg.
            WindowInsetsCompat.CONSUMED
        }

        tvCategoryHeader = rootView.findViewById(R.id.tv_category_header)
        tvDescription = rootView.findViewById(R.id.tv_category_description)
        rlCategory = rootView.findViewById(R.id.rl_category)
        ivCategory = rootView.findViewById(R.id.iv_category)

        ivBackButton.setOnClickListener {
            // Pops the activity's fragment back stack, so returning depends on this fragment
            // having been added to that stack.
            requireActivity().supportFragmentManager.popBackStack()
        }

        // categoryKey is read when a row is tapped, not when the listener is built, so it sees the
        // value set by showList.
        val clickListener = ClickListener { _, position ->
            val templateDetailFragment = TemplateDetailFragment()
            val bundle = Bundle()
            bundle.putInt("CATEGORY_KEY", categoryKey)
            bundle.putInt(TEMPLATE_KEY, position)
            templateDetailFragment.arguments = bundle
            // The detail fragment is shown through the activity's fragment manager with a fixed
            // tag, and it receives the category and position as arguments.
            templateDetailFragment.show(requireActivity().supportFragmentManager, "BS_TemplateDetailed")
        }

        // The adapter is created before showList, and every view showList touches is already bound
        // above. Reordering these lines would hit an uninitialized lateinit property.
        templateAdapter = TemplateAdapter(requireContext(), clickListener)
        showList()

        val rvTemplateList = rootView.findViewById<RecyclerView>(R.id.rv_template_list)
        // A vertical list, with one template per row.
        rvTemplateList.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        rvTemplateList.adapter = templateAdapter

        return rootView
    }

    private fun showList() {
        // requireArguments throws if the fragment was created without a Bundle. A Bundle that
        // lacks the key yields 0, which falls into the else branch.
        val arguments = requireArguments()
        categoryKey = arguments.getInt("CATEGORY_KEY")

        // Keys 1 to 8 each choose a list, a color resource and two header strings. Each branch
        // fills the adapter first, then styles the header.
        when (categoryKey) {
            1 -> {
                healthGoalList()
                setBackgroundColor(R.color.category_health)
                tvCategoryHeader.text = "Health & Fitness"
                tvDescription.text = "Build a better lifestyle"
            }
            2 -> {
                selfDevelopmentGoalList()
                setBackgroundColor(R.color.category_self_development)
                tvCategoryHeader.text = "Self development"
                tvDescription.text = "Become a better version of yourself"
            }
            3 -> {
                careerGoalList()
                setBackgroundColor(R.color.category_career)
                tvCategoryHeader.text = "Career"
                tvDescription.text = "Take your career to the next level"
            }
            4 -> {
                spiritualGoalList()
                setBackgroundColor(R.color.category_spiritual)
                tvCategoryHeader.text = "Spiritual"
                tvDescription.text = "Find peace and purpose within"
            }
            5 -> {
                educationGoalList()
                setBackgroundColor(R.color.category_education)
                tvCategoryHeader.text = "Education"
                tvDescription.text = "Make your future self proud"
            }
            6 -> {
                relationshipGoalList()
                setBackgroundColor(R.color.category_relationship)
                tvCategoryHeader.text = "Relationship"
                tvDescription.text = "Strengthen the bonds that matter"
            }
            7 -> {
                wealthGoalList()
                setBackgroundColor(R.color.category_wealth)
                tvCategoryHeader.text = "Wealth"
                tvDescription.text = "Secure your financial future"
            }
            8 -> {
                travelGoalList()
                setBackgroundColor(R.color.category_travel)
                tvCategoryHeader.text = "Travel"
                tvDescription.text = "Discover the world, one journey at a time"
            }
            else -> {
                // Any other key, including 0, is logged and then shown as the health category.
                Log.e(TAG, "Invalid category key: $categoryKey")
                healthGoalList()
                setBackgroundColor(R.color.category_health)
                tvCategoryHeader.text = "Health & Fitness"
                tvDescription.text = "Build a better lifestyle"
            }
        }
    }

    /**
     * Takes a color resource id, not a color value. It resolves the id for both backgrounds and
     * the status bar, and passes the raw id to the icon as an image resource.
     */
    private fun setBackgroundColor(category : Int) {
        templateBg.setBackgroundColor(ContextCompat.getColor(requireContext(), category))
        rlCategory.setBackgroundColor(ContextCompat.getColor(requireContext(), category))
        ivCategory.setImageResource(category)
        // This changes the whole activity's status bar, not just this fragment's views.
        window.statusBarColor = ContextCompat.getColor(requireContext(), category)
    }

    private fun healthGoalList() {
        // Six health templates. Their order here sets the positions 0 to 5 that a tap sends under
        // TEMPLATE_KEY.
        val healthModelList = listOf(
            HealthResources.template_1(requireContext()).toTemplateModel(),
            HealthResources.template_2(requireContext()).toTemplateModel(),
            HealthResources.template_3(requireContext()).toTemplateModel(),
            HealthResources.template_4(requireContext()).toTemplateModel(),
            HealthResources.template_5(requireContext()).toTemplateModel(),
            HealthResources.template_6(requireContext()).toTemplateModel(),

            )
        templateAdapter.setModelList(healthModelList)
    }

    private fun selfDevelopmentGoalList() {
        // Six self development templates, at positions 0 to 5.
        val selfdevList = listOf(
            SelfDevelopmentResources.template_1(requireContext()).toTemplateModel(),
            SelfDevelopmentResources.template_2(requireContext()).toTemplateModel(),
            SelfDevelopmentResources.template_3(requireContext()).toTemplateModel(),
            SelfDevelopmentResources.template_4(requireContext()).toTemplateModel(),
            SelfDevelopmentResources.template_5(requireContext()).toTemplateModel(),
            SelfDevelopmentResources.template_6(requireContext()).toTemplateModel(),
        )
        templateAdapter.setModelList(selfdevList)
    }

    private fun careerGoalList() {
        // Five career templates, so valid positions run from 0 to 4.
        val careerList = listOf(
            CareerResources.template_1(requireContext()).toTemplateModel(),
            CareerResources.template_2(requireContext()).toTemplateModel(),
            CareerResources.template_3(requireContext()).toTemplateModel(),
            CareerResources.template_4(requireContext()).toTemplateModel(),
            CareerResources.template_5(requireContext()).toTemplateModel(),
        )
        templateAdapter.setModelList(careerList)
    }

    private fun spiritualGoalList() {
        // Four spiritual templates, at positions 0 to 3.
        val spiritualList = listOf(
            SpiritualResources.template_1(requireContext()).toTemplateModel(),
            SpiritualResources.template_2(requireContext()).toTemplateModel(),
            SpiritualResources.template_3(requireContext()).toTemplateModel(),
            SpiritualResources.template_4(requireContext()).toTemplateModel(),
        )
        templateAdapter.setModelList(spiritualList)
    }

    private fun educationGoalList() {
        // Four education templates, at positions 0 to 3.
        val educationList = listOf(
            EducationResources.template_1(requireContext()).toTemplateModel(),
            EducationResources.template_2(requireContext()).toTemplateModel(),
            EducationResources.template_3(requireContext()).toTemplateModel(),
            EducationResources.template_4(requireContext()).toTemplateModel(),
        )
        templateAdapter.setModelList(educationList)
    }

    private fun relationshipGoalList() {
        // Five relationship templates, at positions 0 to 4.
        val relationshipList = listOf(
            RelationshipResources.template_1(requireContext()).toTemplateModel(),
            RelationshipResources.template_2(requireContext()).toTemplateModel(),
            RelationshipResources.template_3(requireContext()).toTemplateModel(),
            RelationshipResources.template_4(requireContext()).toTemplateModel(),
            RelationshipResources.template_5(requireContext()).toTemplateModel(),
        )
        templateAdapter.setModelList(relationshipList)
    }

    private fun wealthGoalList() {
        // Five wealth templates, at positions 0 to 4.
        val wealthList = listOf(
            WealthResources.template_1(requireContext()).toTemplateModel(),
            WealthResources.template_2(requireContext()).toTemplateModel(),
            WealthResources.template_3(requireContext()).toTemplateModel(),
            WealthResources.template_4(requireContext()).toTemplateModel(),
            WealthResources.template_5(requireContext()).toTemplateModel(),
        )
        templateAdapter.setModelList(wealthList)
    }

    private fun travelGoalList() {
        // Four travel templates, at positions 0 to 3, handed to the adapter like the other
        // categories.
        val travelList = listOf(
            TravelResources.template_1(requireContext()).toTemplateModel(),
            TravelResources.template_2(requireContext()).toTemplateModel(),
            TravelResources.template_3(requireContext()).toTemplateModel(),
            TravelResources.template_4(requireContext()).toTemplateModel(),
        )
        templateAdapter.setModelList(travelList)
    }
}
