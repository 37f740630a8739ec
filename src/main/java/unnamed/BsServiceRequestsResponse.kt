package unnamed

import com.google.gson.annotations.SerializedName

data class BsServiceRequestsResponse(
    @SerializedName("Stages")
    var stages: MutableList<Stage> = mutableListOf()
) {

    /**
     * Returns a flattened list of all service requests across all stages. (start with the section header and then add the service requests)
     */
    fun flattenToStageAndDetailList(): ArrayList<Pair<String?, BsServiceRequest?>> {
        // Header rows are (label, null); request rows are (null, request).
        var items = arrayListOf<Pair<String?,BsServiceRequest?>>()
        var newList = mutableListOf<Pair<String?,BsServiceRequest?>>()
        var inProgressList = mutableListOf<Pair<String?,BsServiceRequest?>>()
        var doneList = mutableListOf<Pair<String?,BsServiceRequest?>>()
        // Stage order is kept within each group; any category besides New and Completed counts as
        // in progress.
        for(stage in stages) {
            for (serviceRequest in stage.serviceRequests) {
                // check the stage to see if it's new vs done
                when (stage.stageCategoryId) {
                    // SR is a new SR
                    StageCategory.New.apiValue -> {
                        newList.add(Pair(null, serviceRequest))
                    }
                    StageCategory.Completed.apiValue -> {
                        doneList.add(Pair(null, serviceRequest))
                    }
                    else -> {
                        inProgressList.add(Pair(null, serviceRequest))
                    }
                }

            }
        }
        // if we have any new SRs
        if(newList.isNotEmpty()) {
            // add the title first
            items.add(
                Pair(stages.find { it.stageCategoryId == StageCategory.New.apiValue }?.label ?: "New", null)
            )
            // then the list
            items.addAll(newList)
        }
        // if we have any open SRs
        if(inProgressList.isNotEmpty()) {
            // add the title first
            items.add(Pair("In Progress", null))
            // then the list
            items.addAll(inProgressList)
        }
        // if we have any done SRs
        if(doneList.isNotEmpty()) {
            // add the title first
            items.add(
                // Need to use "find" instead of "first" here for the second "?:" to be useful in the event that "Completed" has no stages.
                Pair(stages.find { it.stageCategoryId == StageCategory.Completed.apiValue }?.label ?: "Completed", null)
            )
            // then the list
            items.addAll(doneList)
        }

        // Groups always come out New, In Progress, Completed, whatever the stage order; empty
        // groups get no header, and no stages give an empty list. Example: Completed with 1
        // request and New with 2 gives New header, 2 rows, Completed header, 1 row.
        return items
    }
}
