package unnamed

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class ModelsTest {

    @Test
    fun loginResponseReadsTheServersFieldNames() {
        val json = """{"AccessToken":"a.b.c","RefreshToken":"r1","NextStep":1,
            "MemberInformation":{"MemberId":"M1","MemberType":2,"FirstName":"Ann","LastName":"Lee",
            "Contact":{"Email":"ann@x.test","PhoneNumber":"5550100"},
            "Address":{"ZipCode":"30301","Latitude":33.7},
            "GroupInformation":{"GroupId":7,"Theme":{"BrandColorPrimary":"#112233"}}}}"""
        val response = Gson().fromJson(json, LoginResponse::class.java)
        assertEquals("a.b.c", response.accessToken)
        assertEquals("r1", response.refreshToken)
        assertEquals(1, response.nextStep)
        val member = response.memberInformation!!
        assertEquals("M1", member.memberId)
        assertEquals(2, member.memberType)
        assertEquals("ann@x.test", member.contact?.email)
        assertEquals("30301", member.address?.zipCode)
        assertEquals(7, member.groupInformation?.groupId)
        assertEquals("#112233", member.groupInformation?.theme?.brandColorPrimary)
    }

    @Test
    fun serviceRequestsAreGroupedNewInProgressCompleted() {
        val json = """{"Stages":[
            {"StageCategoryId":2,"Label":"Done","ServiceRequests":[{"ServiceRequestId":"c1"}]},
            {"StageCategoryId":5,"Label":"Working","ServiceRequests":[{"ServiceRequestId":"p1"}]},
            {"StageCategoryId":1,"Label":"Fresh","ServiceRequests":[{"ServiceRequestId":"n1"},{"ServiceRequestId":"n2"}]}]}"""
        val rows = Gson().fromJson(json, BsServiceRequestsResponse::class.java).flattenToStageAndDetailList()
        assertEquals(
            listOf("Fresh", "n1", "n2", "In Progress", "p1", "Done", "c1"),
            rows.map { it.first ?: it.second?.serviceRequestId },
        )
    }
}
