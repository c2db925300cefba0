package com.sellevex.helper.tooltips

/**
 * What happens to a tooltip's anchor view while the tooltip shows: nothing, or a circular shadow
 * around it (drawn by the TooltipManager).
 */
enum class AnchorViewEffect {
    NONE,
    SHADOW_CIRCULAR
}
