/*
 * decides whether a click on a multiple-choice modifier opens its nested option screen or toggles
 * its picked state. The id picks one of two variants, and any other id throws
 * NullPointerException.
 */
package unnamed

import com.cylerix.android.olo.R
import com.cylerix.android.olo.features.order.item.modifiers.multiple.ModifiersMultipleChoiceFragment
import com.cylerix.android.olo.features.order.item.modifiers.multiple.model.ModifiersItemList
import com.cylerix.android.olo.findModifier

class ModifiersMultipleChoiceItemClickHandler(private val id: Int, private val target: Any) :
   Function1<ModifiersItemList.MultipleChoiceModifier, Unit> {

   override fun invoke(modifier: ModifiersItemList.MultipleChoiceModifier) {
      val fragment = target as ModifiersMultipleChoiceFragment
      when (id) {
         0 -> {
            val viewModel = fragment.viewModel
            val navigator = fragment.navigator
            val modifierGroup = viewModel.modifierGroup
            // options open only when the group is not a choice list and the modifier has elements,
            // and otherwise the pick is toggled
            if (!modifierGroup.isChoiceList && modifier.hasElements) {
               navigator.navigateToModifierOptions(modifierGroup.findModifier(modifier.id), viewModel.modifierGroup)
            } else {
               viewModel.reversePickedState(modifier)
            }
         }
         1 -> {
            val viewModel = fragment.viewModel
            val navigator = fragment.navigator
            // unlike id 0, an already selected modifier is toggled off instead of opening its
            // options, so a selected modifier with elements in a non-choice-list group gets
            // deselected
            if (!modifier.isSelected && !viewModel.modifierGroup.isChoiceList && modifier.hasElements) {
               navigator.navigateToModifierOptions(viewModel.modifierGroup.findModifier(modifier.id), viewModel.modifierGroup)
            } else {
               viewModel.reversePickedState(modifier)
            }
         }
         else -> throw NullPointerException()
      }
   }
}
