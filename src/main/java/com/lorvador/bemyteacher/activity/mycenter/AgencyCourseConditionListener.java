/*
 * Applies a filter chosen in the top condition bar to the agency list. It stores the five chosen
 * values in the list's conditionMap, empties the shown list, rewinds paging and asks for data
 * again.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import com.lorvador.bemyteacher.view.topcondition.TopConditionAgencyCourse;

class AgencyCourseConditionListener implements TopConditionAgencyCourse.AgencyConditionSelectListener {
    final ActivityAgencyList agencyList;
    
    AgencyCourseConditionListener(ActivityAgencyList act) {
        this.agencyList = act;
    }
    
    @Override
    public void onConditionSelected(String city, String area, String subject, String grade,
            String labels) {
        // Each value goes under a fixed code key, and put replaces any earlier value for that key,
        // so only the newest choice per field remains.
        agencyList.conditionMap.put("0006", city);
        agencyList.conditionMap.put("0007", area);
        agencyList.conditionMap.put("0003", subject);
        agencyList.conditionMap.put("0004", grade);
        agencyList.conditionMap.put("0005", labels);
        // The list is cleared and the adapter notified before the request, so old results
        // disappear at once instead of staying until the response arrives.
        agencyList.agencyList.clear();
        agencyList.agencyAdapter.notifyDataSetChanged();
        // The offset is reset, so the filtered request begins at the first page.
        agencyList.pageOffset = 0L;
        agencyList.requestAgencyList();
    }

}
