-- hyderabadmetro.db: Hyderabad Metro Red Line, Miyapur to Dilsukhnagar, as S1..S24 along route R1.
-- Ameerpet (Blue Line) and MG Bus Station (Green Line) are the interchanges.
PRAGMA journal_mode=DELETE;
PRAGMA user_version=4;
-- no indexes, so the station picker lists the rows in stored order (S1..S24), not sorted as text.
CREATE TABLE STATIONS (SId TEXT NOT NULL, SNameEnglish TEXT NOT NULL, SNameTelugu TEXT NOT NULL, SNameHindi TEXT NOT NULL, IsIntersector TEXT NOT NULL, HaltTimeInSec INTEGER NOT NULL);
CREATE TABLE STATION_SEQUENCE (RouteId TEXT NOT NULL, StationId TEXT NOT NULL REFERENCES STATIONS(SId), SequenceNo INTEGER NOT NULL);
CREATE TABLE TIME_N_DISTANCE_B_W_STATIONS (FromStationId TEXT NOT NULL, ToStationId TEXT NOT NULL, DistanceInKms REAL NOT NULL, TimeInSec INTEGER NOT NULL);
CREATE TABLE TRAIN_FARE (FromDistanceInKms REAL NOT NULL, ToDistanceInKms REAL NOT NULL, FareInRupees INTEGER NOT NULL);
INSERT INTO STATIONS VALUES
('S1','Miyapur','మియాపూర్','मियापुर','0',30),
('S2','JNTU College','జేఎన్‌టీయూ కాలేజ్','जेएनटीयू कॉलेज','0',30),
('S3','KPHB Colony','కేపీహెచ్‌బీ కాలనీ','केपीएचबी कॉलोनी','0',30),
('S4','Kukatpally','కూకట్‌పల్లి','कूकटपल्ली','0',30),
('S5','Balanagar','బాలానగర్','बालानगर','0',30),
('S6','Moosapet','మూసాపేట్','मूसापेट','0',30),
('S7','Bharat Nagar','భరత్ నగర్','भरत नगर','0',30),
('S8','Erragadda','ఎర్రగడ్డ','एर्रागड्डा','0',30),
('S9','ESI Hospital','ఈఎస్ఐ హాస్పిటల్','ईएसआई अस्पताल','0',30),
('S10','S R Nagar','ఎస్ ఆర్ నగర్','एस आर नगर','0',30),
('S11','Ameerpet','అమీర్‌పేట్','अमीरपेट','1',60),
('S12','Punjagutta','పంజాగుట్ట','पंजागुट्टा','0',30),
('S13','Irrum Manzil','ఇర్రమ్ మంజిల్','इर्रम मंज़िल','0',30),
('S14','Khairatabad','ఖైరతాబాద్','खैरताबाद','0',30),
('S15','Lakdikapul','లక్డీకాపూల్','लकड़ीकापुल','0',30),
('S16','Assembly','అసెంబ్లీ','असेंबली','0',30),
('S17','Nampally','నాంపల్లి','नामपल्ली','0',30),
('S18','Gandhi Bhavan','గాంధీ భవన్','गांधी भवन','0',30),
('S19','Osmania Medical College','ఉస్మానియా మెడికల్ కాలేజ్','उस्मानिया मेडिकल कॉलेज','0',30),
('S20','MG Bus Station','ఎంజీ బస్ స్టేషన్','एमजी बस स्टेशन','1',60),
('S21','Malakpet','మలక్‌పేట్','मलकपेट','0',30),
('S22','New Market','న్యూ మార్కెట్','न्यू मार्केट','0',30),
('S23','Musarambagh','మూసారాంబాగ్','मूसारामबाग','0',30),
('S24','Dilsukhnagar','దిల్‌సుఖ్‌నగర్','दिलसुखनगर','0',30);
INSERT INTO STATION_SEQUENCE VALUES
('R1','S1',1),
('R1','S2',2),
('R1','S3',3),
('R1','S4',4),
('R1','S5',5),
('R1','S6',6),
('R1','S7',7),
('R1','S8',8),
('R1','S9',9),
('R1','S10',10),
('R1','S11',11),
('R1','S12',12),
('R1','S13',13),
('R1','S14',14),
('R1','S15',15),
('R1','S16',16),
('R1','S17',17),
('R1','S18',18),
('R1','S19',19),
('R1','S20',20),
('R1','S21',21),
('R1','S22',22),
('R1','S23',23),
('R1','S24',24);
-- one row per ascending adjacent pair; time at about 34 km/h
INSERT INTO TIME_N_DISTANCE_B_W_STATIONS VALUES
('S1','S2',1.20,125),
('S2','S3',1.45,155),
('S3','S4',1.10,115),
('S4','S5',1.85,195),
('S5','S6',1.05,110),
('S6','S7',0.95,100),
('S7','S8',1.00,105),
('S8','S9',0.90,95),
('S9','S10',0.85,90),
('S10','S11',1.10,115),
('S11','S12',1.25,130),
('S12','S13',1.00,105),
('S13','S14',0.95,100),
('S14','S15',1.05,110),
('S15','S16',0.80,85),
('S16','S17',0.85,90),
('S17','S18',0.90,95),
('S18','S19',0.95,100),
('S19','S20',0.80,85),
('S20','S21',1.45,155),
('S21','S22',0.85,90),
('S22','S23',1.00,105),
('S23','S24',1.25,130);
-- bands are inclusive at both ends and meet, so every distance from 0 to 100 km has a fare
INSERT INTO TRAIN_FARE VALUES
(0.0,2.0,10),
(2.0,4.0,15),
(4.0,6.0,25),
(6.0,8.0,30),
(8.0,10.0,35),
(10.0,14.0,40),
(14.0,18.0,45),
(18.0,22.0,50),
(22.0,26.0,55),
(26.0,100.0,60);
